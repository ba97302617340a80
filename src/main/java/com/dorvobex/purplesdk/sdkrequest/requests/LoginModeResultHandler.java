/*
 * Acts on the numeric result of a login step. For status 1 it checks the app info held in the
 * request's PS data. An expired app reports error 7, Universal mode switches to the DNS code mode
 * call, and any other mode reports success through successListenerCall with 1. Any status other
 * than 1 reports error 7.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginModeResultHandler extends Lambda implements Function1 {

    public final PSLoginRequest this$0;

    public final PsConfigurations $config;

    public LoginModeResultHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$config = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the Number argument and delegates to the int overload.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int n) {
        if (n == 1) {
            // Expiry is checked first, so an expired app reports error 7 even in Universal mode.
            // The following mode match ignores case, so "universal" also counts.
            if (this.this$0.getPsData().getAppInfo().isExpired()) {
                Function1 function1 = this.this$0.hErrorListener;
                if (function1 != null) {
                    ErrorDispatcher.dispatch(null, 7, function1);
                    return;
                }
                return;
            } else if (StringsKt.equals(this.this$0.getPsData().getAppInfo().getApp_mode(), "Universal", true)) {
                // Universal mode resolves the DNS from the universal base plus the login code.
                this.this$0.callDNSCodeModeApi(this.this$0.getPsData().getAppInfo().getApp_mode_universal() + this.$config.getLoginCode(), this.$config);
                return;
            } else {
                this.this$0.successListenerCall(1, this.$config);
                return;
            }
        }
        Function1 function12 = this.this$0.hErrorListener;
        if (function12 != null) {
            ErrorDispatcher.dispatch(null, 7, function12);
        }
    }
}
