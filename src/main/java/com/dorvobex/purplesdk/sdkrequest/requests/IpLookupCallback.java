package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function2;

import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Given a device code and app name, sends a GET to the IP-check endpoint. PSLoginRequestInit6Callback
 * continues the login with the reply and both values.
 */
public final class IpLookupCallback extends Lambda implements Function2 {
  public final PSLoginRequest this$0;

  public final PsConfigurations $config;

  public IpLookupCallback(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
    super(2);
    this.this$0 = pSLoginRequest;
    this.$config = psConfigurations;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    String deviceCode = (String) value;
    String appName = (String) value2;
    Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
    Intrinsics.checkNotNullParameter(appName, "appName");
    this.this$0.getPsApiRepository().sendGetRequest(
        new PSLoginRequestInit6Callback(this.this$0, this.$config, deviceCode, appName),
        "https://checkip.justwatch.com/"
    );
    return Unit.INSTANCE;
  }
}
