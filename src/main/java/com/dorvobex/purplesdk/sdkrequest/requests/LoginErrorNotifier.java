/*
 * Coroutine body that turns a login failure into a PSError for the error listener of a
 * PSLoginRequest. create rebuilds it with the same request and throwable for a new continuation,
 * invoke starts that copy, and invokeSuspend rethrows any failed resume result, then passes the
 * stored throwable and code 1 to the PSError constructor and calls hErrorListener if it is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSLoginRequest this$0;
    /**
     * The failure to report; it is handed to PSError together with 1.
     */
    public final Throwable $error;

    public LoginErrorNotifier(PSLoginRequest pSLoginRequest, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorNotifier(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoginErrorNotifier) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read when the coroutine runs, not when the notifier is built, so if it
        // is null by then the error is not reported.
        Function1 function1 = this.this$0.hErrorListener;
        if (function1 != null) {
            function1.invoke(new PSError(this.$error, 1));
        }
        return Unit.INSTANCE;
    }
}
