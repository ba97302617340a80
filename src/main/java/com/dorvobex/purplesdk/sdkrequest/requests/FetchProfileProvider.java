package com.dorvobex.purplesdk.sdkrequest.requests;

import u40.c_2;

import app.config.AppSession;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession for PSFetchDataRequest. Every invoke performs a fresh container lookup.
 */
public final class FetchProfileProvider extends n0_2 implements a_2 {
  public final PSFetchDataRequest fetchRequest;

  public FetchProfileProvider(PSFetchDataRequest pSFetchDataRequest) {
    super(0);
    this.fetchRequest = pSFetchDataRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    u40.a_2 component = this.fetchRequest;
    if (component instanceof c_2) {
      return (AppSession) ((c_2) component).b().l(l1_2.d(AppSession.class), null, null);
    } else {
      return (AppSession) component.getKoin().L().h().l(l1_2.d(AppSession.class), null, null);
    }
  }
}
