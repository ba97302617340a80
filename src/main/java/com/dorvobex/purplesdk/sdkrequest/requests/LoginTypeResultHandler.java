/*
 * Finishes a login step for PSLoginRequest from an integer result. When the captured configuration
 * is marked as a login, it first passes the login type name to AppInfo.populateParams. After that,
 * any positive value reports 1 to the success listener, and zero or a negative value reports error
 * code 8.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import app.config.AppInfo;
import app.config.PsConfigurations;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginTypeResultHandler extends Lambda implements Function1 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public LoginTypeResultHandler(PsConfigurations psConfigurations, PSLoginRequest pSLoginRequest) {
        super(1);
        this.$loginData = psConfigurations;
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(int i) {
        // Runs before the success or error branch, whatever the value of i.
        if (this.$loginData.isLogin) {
            AppInfo psCountlyEvent = this.this$0.getPsCountlyEvent();
            PSLoginType pSLoginType = this.$loginData.psLoginType;
            // A null login type gives an empty map instead of a TYPE entry.
            String strName = pSLoginType != null ? pSLoginType.name() : null;
            // getClass() does not change the result; it throws NullPointerException here if
            // getPsCountlyEvent returned null.
            psCountlyEvent.getClass();
            HashMap<String, String> hashMapPopulateParams = new HashMap<>();
            if (strName != null) {
                hashMapPopulateParams.put("TYPE", strName);
            }
            psCountlyEvent.populateParams(hashMapPopulateParams);
        }
        // Example: i = 3 reports 1 to the success listener, while i = 0 or -2 dispatch error 8.
        // The value of i itself is never forwarded.
        if (i > 0) {
            Function1 function1 = this.this$0.hSuccessListener;
            if (function1 != null) {
                function1.invoke(1);
                return;
            }
            return;
        }
        Function1 function12 = this.this$0.hErrorListener;
        if (function12 != null) {
            ErrorDispatcher.dispatch(null, 8, function12);
        }
    }
}
