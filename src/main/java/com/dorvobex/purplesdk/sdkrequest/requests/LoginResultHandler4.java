package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Only a result of exactly 1 completes the login through successListenerCall. Any other value, 0
 * or -1 included, is forwarded as the error code.
 */
public final class LoginResultHandler4 extends Lambda implements Function1 {
  public final PSLoginRequest this$0;

  public final PsConfigurations $config;

  public LoginResultHandler4(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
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
      Function1<? super PSError, Unit> function1 = this.this$0.hErrorListener;
      if (function1 != null) {
        ErrorDispatcher.dispatch(null, intValue, function1);
      }
    }
    return Unit.INSTANCE;
  }
}
