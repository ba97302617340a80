/*
 * Continues a MAC key login once the device IP is known. An IP that passes
 * StringUtils.isNullOrBlankOrNullText goes, together with the stored config, key and secret, to
 * mackeyLogin; any other IP dispatches error 0.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import app.api.endpoints.StringUtils;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MacKeyCallback2 extends Lambda implements Function1 {
  public final PSLoginRequest this$0;
  public final PsConfigurations $config;
  /**
   * The key and secret are captured at construction and passed unchanged to mackeyLogin.
   */
  public final String $macKey;
  public final String $macSecret;

  public MacKeyCallback2(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations, String macKey, String macSecret) {
    super(1);
    this.this$0 = pSLoginRequest;
    this.$config = psConfigurations;
    this.$macKey = macKey;
    this.$macSecret = macSecret;
  }

  @Override
  public final Object invoke(Object value) {
    String ip = (String) value;
    // A null ip throws here, before the text check is reached.
    Intrinsics.checkNotNullParameter(ip, "ip");
    if (!StringUtils.isNullOrBlankOrNullText(ip)) {
      this.this$0.mackeyLogin(this.$config, ip, this.$macKey, this.$macSecret);
    } else {
      Function1<? super PSError, Unit> function1 = this.this$0.hErrorListener;
      if (function1 != null) {
        // Without an error listener, a rejected IP ends the login without any report.
        ErrorDispatcher.dispatch(null, 0, function1);
      }
    }
    return Unit.INSTANCE;
  }
}
