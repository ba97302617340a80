/*
 * Maps an integer status from PSAuthRequest onto its listeners. The value 3 counts as success and
 * reports 0 to the success listener; any other value goes through ErrorDispatcher with the error
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AuthStatusHandler extends Lambda implements Function1 {
    public final PSAuthRequest this$0;

    public AuthStatusHandler(PSAuthRequest pSAuthRequest) {
        super(1);
        this.this$0 = pSAuthRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes any Number; a non-Number argument throws ClassCastException.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(int i) {
        if (i == 3) {
            Function1 function1 = this.this$0.hSuccessListener;
            if (function1 != null) {
                function1.invoke(0);
                return;
            }
            return;
        }
        // Without an error listener, the status is dropped silently.
        Function1 function12 = this.this$0.hErrorListener;
        if (function12 != null) {
            ErrorDispatcher.dispatch(null, i, function12);
        }
    }
}
