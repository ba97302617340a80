/*
 * Passes a list of VOD streams for an actor to the listener returned by getHActorsVodListener on
 * the owning PSFetchDataRequest. With no listener the list is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActorsVodHandler extends Lambda implements Function1 {

    public final PSFetchDataRequest this$0;

    public ActorsVodHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // The same list object is handed on unfiltered. An empty list is forwarded, and only null
        // fails the check below.
        ArrayList vodStreamsList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(vodStreamsList, "list");
        Function1<ArrayList<VodModel>, Unit> hActorsVodListener = this.this$0.getHActorsVodListener();
        if (hActorsVodListener != null) {
            hActorsVodListener.invoke(vodStreamsList);
        }
        return Unit.INSTANCE;
    }
}
