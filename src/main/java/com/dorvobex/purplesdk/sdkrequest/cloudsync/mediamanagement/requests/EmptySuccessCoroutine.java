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
 * Reports code 200 with an empty message to hSuccessListener.
 */
public final class EmptySuccessCoroutine extends q_2 implements Function2 {

    public final PMediaMCloudPlaylistRequest $playlistRequest;

    public EmptySuccessCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptySuccessCoroutine($playlistRequest, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EmptySuccessCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        Function2 listener = $playlistRequest.hSuccessListener;
        if (listener != null) {
            // Listeners that branch on the message get an empty string from this path, never null.
            listener.invoke(b_2.f(200), "");
        }
        return y2_2.a;
    }
}
