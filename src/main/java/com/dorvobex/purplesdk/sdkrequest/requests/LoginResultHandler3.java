/*
 * Maps a numeric login result to listener calls. A result of 1 becomes successListenerCall(1,
 * config) on the request. Any other value is dispatched unchanged as the error code, with no
 * throwable.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler3 extends Lambda implements Function1 {
    public final PSLoginRequest this$0;

    public final PsConfigurations $config;

    public LoginResultHandler3(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$config = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = ((Number) obj).intValue();
        if (n == 1) {
            this.this$0.successListenerCall(1, this.$config);
        } else {
            Function1 hErrorListener = this.this$0.hErrorListener;
            if (hErrorListener != null) {
                // For example, a result of 5 reaches the error listener as code 5. Nothing is
                // reported if no listener is set.
                ErrorDispatcher.dispatch(null, n, hErrorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
