/*
 * Finishes a login for a PSLoginRequest from an integer result. A positive value calls the success
 * listener with 1, while zero or a negative value dispatches error 8. Before that, when the
 * configuration marks a login, it builds a parameter map holding the login type's name under TYPE
 * and passes it to AppInfo.populateParams.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import app.config.AppInfo;
import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
  public final PsConfigurations $config;

  public final PSLoginRequest this$0;

  public LoginResultCallback(PsConfigurations config, PSLoginRequest pSLoginRequest) {
    super(1);
    this.$config = config;
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Unit invoke(Object value) {
    int intValue = ((Number) value).intValue();
    String str;
    // Only configurations with isLogin set add this parameter step; the listener step runs either
    // way.
    if (this.$config.isLogin) {
      AppInfo psCountlyEvent = this.this$0.getPsCountlyEvent();
      PSLoginType type = this.$config.psLoginType;
      if (type != null) {
        str = type.name();
      } else {
        str = null;
      }
      psCountlyEvent.getClass();
      HashMap<String, String> libraryEvent1 = new HashMap<>();
      // A null login type leaves TYPE out, so an empty map is passed.
      if (str != null) {
        libraryEvent1.put("TYPE", str);
      }
      psCountlyEvent.populateParams(libraryEvent1);
    }
    // For example, 1 or 42 count as success, while 0 and -1 both become error 8.
    if (intValue > 0) {
      Function1<? super Integer, Unit> function1 = this.this$0.hSuccessListener;
      if (function1 != null) {
        function1.invoke(1);
      }
    } else {
      Function1<? super PSError, Unit> function12 = this.this$0.hErrorListener;
      if (function12 != null) {
        ErrorDispatcher.dispatch(null, 8, function12);
      }
    }
    return Unit.INSTANCE;
  }
}
