package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import vw.a_2;

import ww.n0_2;

/**
 * Sends success code 3. A missing success listener makes this a no-op.
 */
public final class FetchDataCompleteNotifier extends n0_2 implements a_2 {
  public final PSFetchDataRequest this$0;

  public FetchDataCompleteNotifier(PSFetchDataRequest pSFetchDataRequest) {
    super(0);
    this.this$0 = pSFetchDataRequest;
  }

  @Override
  public final Object invoke() {
    Function1<Integer, y2_2> function1 = this.this$0.getHSuccessListener();
    if (function1 != null) {
      function1.invoke(3);
    }
    return y2_2.a;
  }
}
