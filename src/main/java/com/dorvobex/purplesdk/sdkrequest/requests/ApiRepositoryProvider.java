package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.PsRequestHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Lazy initializer for PSVpnRequest's repository.
 */
public final class ApiRepositoryProvider extends Lambda implements Function0 {
    public final PSVpnRequest request;

    public ApiRepositoryProvider(PSVpnRequest pSVpnRequest) {
        super(0);
        this.request = pSVpnRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // PSVpnRequest is final and implements only KoinComponent, so the root-scope branch is the
        // one taken.
        return (PsRequestHandler) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PsRequestHandler.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PsRequestHandler.class), null, null));
    }
}
