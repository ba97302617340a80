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
 * Tells the playlist request's listener success with status 200 and an empty string. Only the
 * request and continuation are carried into create.
 */
public final class NotifyEmptySuccess extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NotifyEmptySuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccess(request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyEmptySuccess) create(scope, continuation)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        // A missing listener means the success goes unreported.
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(b_2.f(200), "");
        }

        return y2_2.a;
    }
}
