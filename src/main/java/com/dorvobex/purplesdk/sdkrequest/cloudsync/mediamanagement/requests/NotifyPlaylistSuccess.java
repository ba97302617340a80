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
 * Reports bare success to the playlist request's listener: status 200 and an empty string as
 * payload, with no response body.
 */
public final class NotifyPlaylistSuccess extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {

    public final PMediaMCloudPlaylistRequest request;

    public NotifyPlaylistSuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPlaylistSuccess(request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyPlaylistSuccess) create(scope, continuation)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        // The listener is read at run time; when none is set, nothing is reported.
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(b_2.f(200), "");
        }

        return y2_2.a;
    }
}
