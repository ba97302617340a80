/*
 * Supplies the StreamRepository for a PSAuthRequest through Koin. Each invoke does a fresh lookup:
 * it uses the request's own scope when the request implements KoinScopeComponent, and otherwise
 * the root scope of the request's Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AuthRepositoryProvider extends Lambda implements Function0 {
  /**
   * The request acts only as the Koin component; none of its other state is read.
   */
  public final PSAuthRequest authRequest;

  public AuthRepositoryProvider(PSAuthRequest pSAuthRequest) {
    super(0);
    this.authRequest = pSAuthRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    org.koin.core.component.KoinComponent component = this.authRequest;
    if (component instanceof KoinScopeComponent) {
      // The null qualifier and null parameters ask for the unnamed definition registered for
      // StreamRepository.
      return (StreamRepository) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null);
    } else {
      return (StreamRepository) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null);
    }
  }
}
