/*
 * Routes a login result number: exactly 1 goes to successListenerCall with the stored listener,
 * and every other value goes to hErrorListener with code 7.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final PsConfigurations $listener;
    public final PSLoginRequest this$0;

    public LoginResultHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$listener = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the int 1 succeeds; 2, 0 or -1 all take the error path.
        if (((Number) obj).intValue() == 1) {
            this.this$0.successListenerCall(1, this.$listener);
        } else {
            Function1 function1 = this.this$0.hErrorListener;
            if (function1 != null) {
                // No throwable is passed, only code 7, and nothing happens when no error listener
                // is set.
                ErrorDispatcher.dispatch(null, 7, function1);
            }
        }
        return Unit.INSTANCE;
    }
}
