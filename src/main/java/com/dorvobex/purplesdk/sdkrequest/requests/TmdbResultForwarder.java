/*
 * Passes a TmdbModel to the PSFetchDataRequest's hTmdbListener, reading the listener at call time;
 * if none is set, the model is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TmdbResultForwarder extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public TmdbResultForwarder(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    public final void invoke(TmdbModel it) {
        // A null model fails this check, so the listener only ever receives non-null models.
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 function1 = this.request.hTmdbListener;
        if (function1 != null) {
            function1.invoke(it);
        }
    }

    @Override
    public final Object invoke(Object model) {
        this.invoke((TmdbModel) model);
        return Unit.INSTANCE;
    }
}
