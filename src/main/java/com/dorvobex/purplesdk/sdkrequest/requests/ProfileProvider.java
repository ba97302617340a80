/*
 * Supplies the AppSession for a PSLoginRequest through Koin. Each invoke does a fresh lookup: it
 * uses the request's own scope when the request implements KoinScopeComponent, and otherwise the
 * root scope of the request's Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import org.koin.core.component.KoinScopeComponent;

import app.config.AppSession;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ProfileProvider extends Lambda implements Function0 {
  /**
   * The request acts only as the Koin component; none of its other state is read.
   */
  public final PSLoginRequest this$0;

  public ProfileProvider(PSLoginRequest pSLoginRequest) {
    super(0);
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    org.koin.core.component.KoinComponent component = this.this$0;
    if (component instanceof KoinScopeComponent) {
      // The null qualifier and null parameters ask for the unnamed definition registered for
      // AppSession.
      return (AppSession) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    } else {
      return (AppSession) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
  }
}
