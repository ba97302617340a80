/*
 * When invoked, notifies a PSFetchDataRequest's success listener with code 3, and does nothing if
 * no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FetchDataDoneNotifier extends Lambda implements Function0 {
  public final PSFetchDataRequest this$0;

  public FetchDataDoneNotifier(PSFetchDataRequest pSFetchDataRequest) {
    super(0);
    this.this$0 = pSFetchDataRequest;
  }

  @Override
  public final Object invoke() {
    // The listener is read at call time, so one set after construction still receives the code.
    Function1<Integer, Unit> function1 = this.this$0.getHSuccessListener();
    if (function1 != null) {
      function1.invoke(3);
    }
    return Unit.INSTANCE;
  }
}
