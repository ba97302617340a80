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
 * Reports code 200 with the text "No cloud sync enabled", so callers receive a success rather than
 * an error when sync is off.
 */
public final class NoCloudSyncSuccessCoroutine extends q_2 implements Function2 {

    public final PMediaMCloudPlaylistRequest $playlistRequest;

    public NoCloudSyncSuccessCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoCloudSyncSuccessCoroutine($playlistRequest, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NoCloudSyncSuccessCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        Function2 listener = $playlistRequest.hSuccessListener;
        // When no hSuccessListener is set, the notice is dropped.
        if (listener != null) {
            listener.invoke(b_2.f(200), "No cloud sync enabled");
        }
        return y2_2.a;
    }
}
