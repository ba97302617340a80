package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class TmdbSearchResultHandler extends n0_2 implements Function1 {
    public final PSFetchDataRequest this$0;

    public TmdbSearchResultHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((SearchTmdbModel) obj);
        return y2_2.a;
    }

    /**
     * The listener is read when the result arrives, so one set after the search started is still
     * used. If no listener is set, the result is dropped.
     */
    private void invoke(SearchTmdbModel searchTmdbModel) {
        l0_2.p(searchTmdbModel, "it");
        Function1 function1 = this.this$0.hTmdbSearchListener;
        if (function1 != null) {
            function1.invoke(searchTmdbModel);
        }
    }
}
