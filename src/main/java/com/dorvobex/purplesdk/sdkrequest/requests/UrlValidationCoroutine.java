/*
 * Coroutine body for a PSLoginRequest that checks a URL with UrlValidator.validate and reports to
 * the request's error listener. Both outcomes end as error code 7: a returned string becomes a
 * PSError wrapping a CustomException with that text, and a null result goes through
 * ErrorDispatcher with no message. Nothing in the body suspends, so it runs to the end in one
 * step.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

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

import app.api.endpoints.UrlValidator;

public final class UrlValidationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final String $url;
    public final PSLoginRequest this$0;

    public UrlValidationCoroutine(PSLoginRequest request, String url, Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.this$0 = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UrlValidationCoroutine urlValidationCoroutine = new UrlValidationCoroutine(this.this$0, this.$url, continuation);
        // The launching CoroutineScope is stored in L$0 so that invokeSuspend can read it back.
        urlValidationCoroutine.L$0 = value;
        return urlValidationCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UrlValidationCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String validate;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Any non-null result is used as the message of the reported error.
        validate = UrlValidator.validate(this.$url);
        if (validate != null) {
            // A missing listener drops the report, and the coroutine still completes with Unit.
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                errorListener.invoke(new PSError(new CustomException(validate), 7));
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // The null-result path also reads the listener at run time and dispatches code 7 with a
        // null first argument.
        Function1 errorListener = this.this$0.hErrorListener;
        if (errorListener != null) {
            ErrorDispatcher.dispatch(null, 7, errorListener);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
