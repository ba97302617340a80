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
 * Reports success with status 200 and an empty string as the payload, for calls that return no
 * body.
 */
public final class SendEmptySuccessCoroutine extends q_2 implements Function2 {
    public final PMediaMCloudPlaylistRequest this$0;

    public SendEmptySuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEmptySuccessCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEmptySuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        Function2 access$getHSuccessListener$p = this.this$0.hSuccessListener;
        // If no success listener is registered, the result is dropped without any error.
        if (access$getHSuccessListener$p != null) {
            access$getHSuccessListener$p.invoke(b_2.f(200), "");
        }
        return y2_2.a;
    }
}
