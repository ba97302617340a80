/*
 * Forwards a throwable from a data fetch to the PSFetchDataRequest's error listener through
 * ErrorDispatcher, always with code 1. When no listener is set, the error is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchErrorForwarder extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public FetchErrorForwarder(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    public final void invoke(Throwable it) {
        // A null throwable fails this check before any listener is called.
        Intrinsics.checkNotNullParameter(it, "it");
        Function1<PSError, Unit> error = this.request.getHErrorListener();
        if (error != null) {
            ErrorDispatcher.dispatch(it, 1, error);
        }
    }

    @Override
    public final Object invoke(Object throwable) {
        this.invoke((Throwable)throwable);
        return Unit.INSTANCE;
    }
}
