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
 * Coroutine body that reports a success, with code 200 and the captured message, to the request's
 * hSuccessListener.
 */
public final class SuccessNotifyCoroutine extends q_2 implements Function2 {

    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final String $message;

    public SuccessNotifyCoroutine(PMediaMCloudPlaylistRequest playlistRequest, String message, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
        $message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to its own completion.
        return new SuccessNotifyCoroutine($playlistRequest, $message, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SuccessNotifyCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        Function2 listener = $playlistRequest.hSuccessListener;
        // The listener is optional, and when none is set the success is dropped.
        if (listener != null) {
            listener.invoke(b_2.f(200), $message);
        }
        return y2_2.a;
    }
}
