package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both strings must be non-null, or checkNotNullParameter throws before any request is sent. The
 * GET response is handled by PSLoginRequestInit4Callback with the draft, macKey and appName.
 */
public final class MacKeyAppNameCallback extends Lambda implements Function2 {
    public final PSLoginRequest this$0;
    public final PsConfigurations $playlistDraft;

    public MacKeyAppNameCallback(PSLoginRequest request, PsConfigurations psConfigurations) {
        super(2);
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String macKey = (String) first;
        String appName = (String) second;
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.this$0.getPsApiRepository().sendGetRequest(new PSLoginRequestInit4Callback(this.this$0, this.$playlistDraft, macKey, appName), "https://checkip.justwatch.com/");
        return Unit.INSTANCE;
    }
}
