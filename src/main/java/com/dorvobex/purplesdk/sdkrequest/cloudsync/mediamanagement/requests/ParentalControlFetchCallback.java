/*
 * Turns a cloud fetch result into a list of parental controls and passes it to the request's
 * updateList, once on every path. An error or a non-list response gives an empty list, and a list
 * response is filtered down to its ParentalControlModel elements.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension({"SMAP\nPMMParentalControlRequest.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PMMParentalControlRequest.kt\ncom/purple/purplesdk/sdkrequest/cloudsync/mediamanagement/requests/PMMParentalControlRequest$fetchAllParentalControlFromCloudMediaM$1$1$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,658:1\n800#2,11:659\n*S KotlinDebug\n*F\n+ 1 PMMParentalControlRequest.kt\ncom/purple/purplesdk/sdkrequest/cloudsync/mediamanagement/requests/PMMParentalControlRequest$fetchAllParentalControlFromCloudMediaM$1$1$1\n*L\n385#1:659,11\n*E\n"})
public final class ParentalControlFetchCallback implements ResultListener {
    final PMMParentalControlRequest request;

    public ParentalControlFetchCallback(PMMParentalControlRequest pMMParentalControlRequest) {
        this.request = pMMParentalControlRequest;
    }

    // A cloud failure is saved as an empty list, the same as when sync is off.
    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(t, "t");
        PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, CollectionsKt.emptyList());
    }

    @Override 
    public void onSdkResponse(@Nullable Object response) {
        // A response that is not a List, such as a single model or null, becomes null here and
        // ends as an empty list.
        List args = response instanceof List ? (List) response : null;
        List parentalControls = new ArrayList();
        if (args != null) {
            // Elements of other types and null entries are dropped while order is kept; for
            // example, [modelA, "x", null, modelB] gives [modelA, modelB].
            for (Object any : args) {
                if (any instanceof ParentalControlModel) {
                    parentalControls.add(any);
                }
            }
        } else {
            parentalControls = CollectionsKt.emptyList();
        }
        PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, parentalControls);
    }

    // Token updates are ignored.
    public void onSdkToken(@NotNull String bearerToken) {
        Intrinsics.checkNotNullParameter(bearerToken, "token");
    }
}
