/*
 * Kotlin predicate that matches a CloudRecordModel whose unique id equals the id captured at
 * construction.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UniqueIdMatcher extends Lambda<Boolean> implements Function1<CloudRecordModel, Boolean> {
    public final String $uniqueId;

    public UniqueIdMatcher(String str) {
        super(1);
        this.$uniqueId = str;
    }

    @Override
    public final Boolean invoke(CloudRecordModel cloudRecordModel) {
        // A null model fails here, with an error naming "it", before any comparison; a null
        // captured id matches only a null unique id.
        Intrinsics.checkNotNullParameter(cloudRecordModel, "it");
        return Boolean.valueOf(Intrinsics.areEqual((Object) cloudRecordModel.getUniqueId(), (Object) this.$uniqueId));
    }
}
