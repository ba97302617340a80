/*
 * Coroutine body that passes the last path segment of a captured Uri to a captured callback and
 * then completes without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import android.net.Uri;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LastPathSegmentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 callback;
    public final Uri uri;

    public LastPathSegmentCoroutine(Function1 callback, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both captured values into a fresh instance tied to the given continuation; the
        // first argument is ignored.
        return new LastPathSegmentCoroutine(this.callback, this.uri, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke runs a new copy, so one instance can be launched more than once without
        // shared run state.
        return ((LastPathSegmentCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // getLastPathSegment returns null when the Uri has no path segments, so the callback may
        // receive null; for a path of /media/42 it receives 42.
        this.callback.invoke(this.uri.getLastPathSegment());
        return Unit.INSTANCE;
    }
}
