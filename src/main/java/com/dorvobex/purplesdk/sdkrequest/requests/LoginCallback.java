package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import vv.y2_2;

import ww.n0_2;

/**
 * Only a result of exactly 1 completes the login through successListenerCall. Any other value, 0
 * or -1 included, is forwarded as the error code.
 */
public final class LoginCallback extends n0_2 implements Function1 {
  public final PSLoginRequest this$0;

  public final PsConfigurations $config;

  public LoginCallback(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
    super(1);
    this.this$0 = pSLoginRequest;
    this.$config = psConfigurations;
  }

  @Override
  public final Object invoke(Object value) {
    int intValue = ((Number) value).intValue();
    if (intValue == 1) {
      this.this$0.successListenerCall(1, this.$config);
    } else {
      Function1<PSError, y2_2> function1 = this.this$0.hErrorListener;
      if (function1 != null) {
        ErrorDispatcher.dispatch(null, intValue, function1);
      }
    }
    return y2_2.a;
  }
}
