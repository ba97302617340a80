package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.PsRequestHandler;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the PsRequestHandler for PSLoginRequest. Every invoke performs a new lookup, so the
 * result follows the current container state.
 */
public final class LoginRepositoryProvider2 extends n0_2 implements a_2 {
  public final PSLoginRequest this$0;

  public LoginRepositoryProvider2(PSLoginRequest pSLoginRequest) {
    super(0);
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    u40.a_2 component = this.this$0;
    if (component instanceof c_2) {
      return (PsRequestHandler) ((c_2) component).b().l(l1_2.d(PsRequestHandler.class), null, null);
    } else {
      return (PsRequestHandler) component.getKoin().L().h().l(l1_2.d(PsRequestHandler.class), null, null);
    }
  }
}
