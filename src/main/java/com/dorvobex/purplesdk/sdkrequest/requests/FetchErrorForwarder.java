package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class FetchErrorForwarder extends n0_2 implements Function1 {
    public final PSFetchDataRequest request;

    public FetchErrorForwarder(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    public final void invoke(Throwable it) {
        l0_2.p(it, "it");
        Function1<PSError, y2_2> error = this.request.getHErrorListener();
        if (error != null) {
            // Every throwable is reported with code 1. With no error listener registered, the
            // failure is silently dropped.
            ErrorDispatcher.dispatch(it, 1, error);
        }
    }

    @Override
    public final Object invoke(Object throwable) {
        this.invoke((Throwable)throwable);
        return y2_2.a;
    }
}
