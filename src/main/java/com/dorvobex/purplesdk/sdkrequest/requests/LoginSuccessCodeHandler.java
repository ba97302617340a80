/*
 * Handles an integer result for PSLoginRequest where 1 means success. Success calls
 * successListenerCall with 4 and the captured login data; any other value is passed to
 * ErrorDispatcher along with the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginSuccessCodeHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public LoginSuccessCodeHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A non-Number argument throws ClassCastException.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(int i) {
        // Example: 1 leads to successListenerCall(4, loginData), while 0 dispatches error 0 if an
        // error listener is set.
        if (i == 1) {
            this.this$0.successListenerCall(4, this.$loginData);
            return;
        }
        Function1 function1 = this.this$0.hErrorListener;
        if (function1 != null) {
            ErrorDispatcher.dispatch(null, i, function1);
        }
    }
}
