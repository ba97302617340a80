/*
 * Forwards an actor search result from a TMDB lookup to the hTmdbActorSearchListener of the owning
 * PSFetchDataRequest. Nothing happens when that listener is unset.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActorSearchHandler extends Lambda implements Function1 {

    public final PSFetchDataRequest this$0;

    public ActorSearchHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchActorTmdbModel it = (SearchActorTmdbModel) obj;
        // A null result throws here before any listener runs.
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 hTmdbActorSearchListener = this.this$0.hTmdbActorSearchListener;
        if (hTmdbActorSearchListener != null) {
            hTmdbActorSearchListener.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
