/*
 * Resolves the SdkRepository that a PSVpnRequest uses; PSVpnRequest wraps it in LazyKt.lazy, so
 * the Koin lookup runs on the first getValue rather than when the request is built.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ApiRepositoryProvider extends Lambda implements Function0 {
    public final PSVpnRequest request;

    public ApiRepositoryProvider(PSVpnRequest pSVpnRequest) {
        super(0);
        this.request = pSVpnRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A component that is a KoinScopeComponent is served from its own scope; any other
        // KoinComponent falls back to Koin's root scope, with no qualifier and no parameters.
        return (SdkRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null));
    }
}
