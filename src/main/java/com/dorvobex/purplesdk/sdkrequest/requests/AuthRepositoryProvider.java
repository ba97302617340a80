package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies a StreamRepository for PSAuthRequest. Every invoke resolves it again from the
 * container.
 */
public final class AuthRepositoryProvider extends n0_2 implements a_2 {
  public final PSAuthRequest authRequest;

  public AuthRepositoryProvider(PSAuthRequest pSAuthRequest) {
    super(0);
    this.authRequest = pSAuthRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    u40.a_2 component = this.authRequest;
    if (component instanceof c_2) {
      return (StreamRepository) ((c_2) component).b().l(l1_2.d(StreamRepository.class), null, null);
    } else {
      return (StreamRepository) component.getKoin().L().h().l(l1_2.d(StreamRepository.class), null, null);
    }
  }
}
