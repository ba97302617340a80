/*
 * Coroutine body that reports the generic login error, code 7 with no throwable, to the error
 * listener of a PSLoginRequest and returns without suspending. Unlike LoginErrorCoroutine2, it
 * carries no message and never consults ErrorMessages. invoke runs a fresh instance made by
 * create, which keeps only the request.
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

public final class LoginErrorNotifier2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSLoginRequest this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.this$0.hErrorListener;
        // With no error listener the coroutine finishes without reporting anything.
        if (function1 != null) {
            ErrorDispatcher.dispatch(null, 7, function1);
        }
        return Unit.INSTANCE;
    }

    public LoginErrorNotifier2(PSLoginRequest pSLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoginErrorNotifier2(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoginErrorNotifier2) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
