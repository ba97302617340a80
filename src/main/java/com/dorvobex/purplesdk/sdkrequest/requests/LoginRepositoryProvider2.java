package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SdkRepository for PSLoginRequest. Every invoke performs a new lookup, so the
 * result follows the current container state.
 */
public final class LoginRepositoryProvider2 extends Lambda implements Function0 {
  public final PSLoginRequest this$0;

  public LoginRepositoryProvider2(PSLoginRequest pSLoginRequest) {
    super(0);
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke() {
    // Resolve from the component's own scope if it has one, else from the global Koin instance
    org.koin.core.component.KoinComponent component = this.this$0;
    if (component instanceof KoinScopeComponent) {
      return (SdkRepository) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
    } else {
      return (SdkRepository) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
    }
  }
}
