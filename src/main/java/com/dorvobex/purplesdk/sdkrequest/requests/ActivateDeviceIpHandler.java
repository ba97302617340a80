/*
 * Takes an IP string and, when it has any non-whitespace content, continues device activation
 * through PSLoginRequest.activateDeviceLogin. That call gets the captured configuration, device
 * code and device name along with the IP. A blank IP is reported to the request's error listener
 * instead, and no activation call is made.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.StringUtils;
import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivateDeviceIpHandler extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PsConfigurations $config;
    public final String $deviceCode;
    public final String $deviceName;

    public ActivateDeviceIpHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations, String string2, String string3) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$config = psConfigurations;
        this.$deviceCode = string2;
        this.$deviceName = string3;
    }

    @Override
    public final Object invoke(Object object) {
        String it = (String) object;
        Intrinsics.checkNotNullParameter(it, "ip");
        // An empty or all-whitespace IP, such as "  ", takes the error branch below.
        if (!kotlin.text.StringsKt.isBlank(it)) {
            // Without a configured MAC key a fixed default is sent.
            String macKey = this.$config.macKey;
            this.this$0.activateDeviceLogin(this.$config, it, this.$deviceCode, this.$deviceName, macKey == null ? "1234" : macKey);
        } else {
            Function1 function1 = this.this$0.hErrorListener;
            if (function1 != null) {
                // The error goes out as code 0 with no throwable. Nothing is reported when no
                // error listener is set.
                ErrorDispatcher.dispatch(null, 0, function1);
            }
        }
        return Unit.INSTANCE;
    }
}
