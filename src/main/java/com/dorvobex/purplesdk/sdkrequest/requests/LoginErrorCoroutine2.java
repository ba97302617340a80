/*
 * Coroutine body that reports a login failure to a PSLoginRequest's error listener without
 * suspending. It looks up a message for the captured text through ErrorMessages.resolveMessage.
 * When one is found and a listener is set, it is sent as a CustomException with code 7. Otherwise
 * ErrorDispatcher.dispatch is used with no throwable and code 7. create stores the scope in L$0,
 * and invoke runs a fresh instance built by create.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.errors.ErrorMessages;

import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginErrorCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final String $message;
    public final PSLoginRequest this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope $this$launch = (CoroutineScope) this.L$0;
        // A resolved message is reported as is; otherwise the generic login failure is dispatched.
        String string2 = ErrorMessages.resolveMessage(this.$message);
        if (string2 != null) {
            Function1 function1 = this.this$0.hErrorListener;
            Unit result;
            if (function1 != null) {
                function1.invoke(new PSError(new CustomException(string2), 7));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // result stays null only when no listener was set. The fallback below is reached in
            // that case, and also when no message was resolved.
            if (result != null) {
                return Unit.INSTANCE;
            }
        }
        Function1 function12 = this.this$0.hErrorListener;
        if (function12 != null) {
            // This uses the same code 7 as the resolved path, but with a null throwable instead of
            // a CustomException.
            ErrorDispatcher.dispatch(null, 7, function12);
            Unit result = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public LoginErrorCoroutine2(PSLoginRequest pSLoginRequest, String string2, Continuation continuation) {
        super(2, continuation);
        this.$message = string2;
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoginErrorCoroutine2 loginErrorCoroutine2 = new LoginErrorCoroutine2(this.this$0, this.$message, continuation);
        loginErrorCoroutine2.L$0 = object;
        return loginErrorCoroutine2;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoginErrorCoroutine2) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
