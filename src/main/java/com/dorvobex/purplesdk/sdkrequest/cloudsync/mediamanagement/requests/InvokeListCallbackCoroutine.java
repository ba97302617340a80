/*
 * Delivers a status code and a list to a stored callback from inside a coroutine. invokeSuspend
 * boxes the code and calls the two-argument function with it and the list, then completes with
 * Unit. There is no suspension point, so the callback runs in the first and only invokeSuspend
 * pass.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * <p>Coroutine that forwards a status code and a list result to the provided callback.</p>
 */
public final class InvokeListCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function2 action;
    public final int code;
    /**
     * The list is passed on as is. Because the field is a raw List, its element type is not
     * checked here.
     */
    public final List items;

    public InvokeListCallbackCoroutine(Function2 action, int code,
                                List items, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.code = code;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the stored action, code and list into a new instance bound to the given
        // completion.
        return new InvokeListCallbackCoroutine(this.action, this.code, this.items, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvokeListCallbackCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption is rethrown here, and in that case the callback is not called.
        ResultKt.throwOnFailure(result);
        // The code is boxed because the function takes objects. For example, code 404 reaches the
        // callback as Integer 404 together with the list.
        this.action.invoke(Boxing.boxInt(this.code), this.items);
        return Unit.INSTANCE;
    }
}
