/*
 * Coroutine body holding a PMediaMCloudLoginRequest and a list. Running it hands the list to the
 * request's success listener with status 200 and returns without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SuccessListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudLoginRequest request;
    public final List items;

    public SuccessListCoroutine(PMediaMCloudLoginRequest request, List items, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance shares the same list object, so items added or removed before the body
        // runs are what the listener receives.
        return new SuccessListCoroutine(this.request, this.items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SuccessListCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here and the listener is never called.
        ResultKt.throwOnFailure(result);
        // Reports success with the list as payload
        Function2 listener = this.request.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), this.items);
        }
        return Unit.INSTANCE;
    }
}
