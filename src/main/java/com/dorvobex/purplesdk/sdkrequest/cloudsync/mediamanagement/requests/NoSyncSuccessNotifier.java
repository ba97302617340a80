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
 * Coroutine body that reports code 200 with "No cloud sync enabled". Skipping sync is reported as
 * success, not as an error, and nothing happens if no listener is set.
 */
public final class NoSyncSuccessNotifier extends q_2 implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public NoSyncSuccessNotifier(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoSyncSuccessNotifier(this.request, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((NoSyncSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y2_2.a);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(b_2.f(200), "No cloud sync enabled");
        }
        return y2_2.a;
    }
}
