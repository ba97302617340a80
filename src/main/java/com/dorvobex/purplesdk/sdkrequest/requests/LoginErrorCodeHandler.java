/*
 * Handles an integer result for PSLoginRequest where -1 means success. Success calls
 * successListenerCall with 2 and the captured login data; any other value goes through
 * ErrorDispatcher with the error listener, or is dropped when none is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginErrorCodeHandler extends Lambda implements Function1 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public LoginErrorCodeHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(int i) {
        // Example: -1 leads to successListenerCall(2, loginData), while 5 leads to
        // ErrorDispatcher.dispatch(null, 5, listener).
        if (i == -1) {
            this.this$0.successListenerCall(2, this.$loginData);
            return;
        }
        Function1 function1 = this.this$0.hErrorListener;
        if (function1 != null) {
            ErrorDispatcher.dispatch(null, i, function1);
        }
    }
}
