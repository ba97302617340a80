/*
 * Passes a TMDB search result from PSFetchDataRequest on to that request's TMDB search listener,
 * doing nothing when no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TmdbSearchResultHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public TmdbSearchResultHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to SearchTmdbModel; a different type throws ClassCastException.
        invoke((SearchTmdbModel) obj);
        return Unit.INSTANCE;
    }

    private void invoke(SearchTmdbModel searchTmdbModel) {
        // A null result throws here, before any listener is called.
        Intrinsics.checkNotNullParameter(searchTmdbModel, "it");
        // The listener field is read when the result arrives, not when this handler is created.
        Function1 function1 = this.this$0.hTmdbSearchListener;
        if (function1 != null) {
            function1.invoke(searchTmdbModel);
        }
    }
}
