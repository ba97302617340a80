/*
 * Coroutine body that reports a login failure for a PSLoginRequest by sending error code 2 through
 * ErrorDispatcher to the request's error listener. It never suspends, so launching it only moves
 * the report onto the dispatcher of the launching scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginErrorCoroutine3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSLoginRequest this$0;

    public LoginErrorCoroutine3(PSLoginRequest request, Continuation continuation) {
        super(2, continuation);
        this.this$0 = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The request reference is carried into each new instance, so every launch reports to the
        // same request.
        return new LoginErrorCoroutine3(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoginErrorCoroutine3) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // hErrorListener is read when the coroutine runs; if it is still null, the error is
        // dropped without notice.
        Function1 errorListener = this.this$0.hErrorListener;
        if (errorListener != null) {
            ErrorDispatcher.dispatch(null, 2, errorListener);
        }
        return Unit.INSTANCE;
    }
}
