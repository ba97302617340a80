/*
 * Kotlin predicate that is true when a CloudRecordModel's unique id equals the id captured at
 * construction.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UniqueIdFilter extends Lambda<Boolean> implements Function1<CloudRecordModel, Boolean> {
    public final String $uniqueId;

    public UniqueIdFilter(String str) {
        super(1);
        this.$uniqueId = str;
    }

    @Override
    public final Boolean invoke(CloudRecordModel cloudRecordModel) {
        // Intrinsics.areEqual treats two nulls as equal; a null model throws NullPointerException.
        return Boolean.valueOf(Intrinsics.areEqual((Object) cloudRecordModel.getUniqueId(), (Object) this.$uniqueId));
    }
}
