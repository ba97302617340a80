/*
 * Forwards a Throwable raised during a fetch to the PSFetchDataRequest's error listener as error
 * code 1, passing the cause along to ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchDataErrorHandler2 extends Lambda implements Function1 {
  public final PSFetchDataRequest this$0;

  public FetchDataErrorHandler2(PSFetchDataRequest pSFetchDataRequest) {
    super(1);
    this.this$0 = pSFetchDataRequest;
  }

  @Override
  public final Object invoke(Object value) {
    Throwable throwable = (Throwable) value;
    // A null argument throws here, before the listener is consulted. With no listener set, the
    // error is dropped.
    Intrinsics.checkNotNullParameter(throwable, "it");
    Function1<PSError, Unit> function1 = this.this$0.getHErrorListener();
    if (function1 != null) {
      ErrorDispatcher.dispatch(throwable, 1, function1);
    }
    return Unit.INSTANCE;
  }
}
