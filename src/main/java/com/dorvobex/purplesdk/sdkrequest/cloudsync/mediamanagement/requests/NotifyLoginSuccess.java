package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import iw.d_2;

import jw.b_2;
import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Passes data to the login request's success listener with status 200. create carries request and
 * data into each new instance, so every run reports the same payload.
 */
public final class NotifyLoginSuccess extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final String data;

    public final PMediaMCloudLoginRequest request;


    public NotifyLoginSuccess(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, String str, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudLoginRequest;
        data = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyLoginSuccess(request, data, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyLoginSuccess) create(scope, continuation)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        // With no listener set, data is discarded.
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(b_2.f(200), data);
        }

        return y2_2.a;
    }
}
