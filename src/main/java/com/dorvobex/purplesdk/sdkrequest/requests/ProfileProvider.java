package com.dorvobex.purplesdk.sdkrequest.requests;

import u40.c_2;

import app.config.AppSession;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession for PSLoginRequest. Every invoke resolves it again from the container.
 */
public final class ProfileProvider extends n0_2 implements a_2 {
  public final PSLoginRequest this$0;

  public ProfileProvider(PSLoginRequest pSLoginRequest) {
    super(0);
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    u40.a_2 component = this.this$0;
    if (component instanceof c_2) {
      return (AppSession) ((c_2) component).b().l(l1_2.d(AppSession.class), null, null);
    } else {
      return (AppSession) component.getKoin().L().h().l(l1_2.d(AppSession.class), null, null);
    }
  }
}
