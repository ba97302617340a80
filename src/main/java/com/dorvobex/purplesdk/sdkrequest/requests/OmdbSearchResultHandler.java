/*
 * Forwards an OMDB search result from PSFetchDataRequest to that request's OMDB search listener,
 * if one is set when the result arrives.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OmdbSearchResultHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public OmdbSearchResultHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to SearchOMDBModel; another type throws ClassCastException.
        invoke((SearchOMDBModel) obj);
        return Unit.INSTANCE;
    }

    private void invoke(SearchOMDBModel searchOMDBModel) {
        // A null result throws here, before the listener is read.
        Intrinsics.checkNotNullParameter(searchOMDBModel, "it");
        // The listener field is read at call time, so a listener set after this handler was
        // created still receives the result.
        Function1 function1 = this.this$0.hOmdbSearchListener;
        if (function1 != null) {
            function1.invoke(searchOMDBModel);
        }
    }
}
