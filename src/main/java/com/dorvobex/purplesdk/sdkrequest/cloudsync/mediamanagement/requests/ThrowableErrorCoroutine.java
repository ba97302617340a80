package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import iw.d_2;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Coroutine body that turns a caught Throwable into a PSCloudError and sends it through the
 * request's sendErrorResponse.
 */
public final class ThrowableErrorCoroutine extends q_2 implements Function2 {

    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final Throwable $it;

    public ThrowableErrorCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Throwable throwable, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
        $it = throwable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThrowableErrorCoroutine($playlistRequest, $it, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ThrowableErrorCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        // getMessage can be null for a throwable created without a message. The throwable itself
        // is passed along with it.
        $playlistRequest.sendErrorResponse(new PSCloudError($it, 0, $it.getMessage(), 2, null));
        return y2_2.a;
    }
}
