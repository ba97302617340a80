package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import repository.LoginRequestHandler;

/**
 * Lazy provider of LoginRequestHandler for a PUDeviceRequest.
 */
public final class PUserDeviceServiceProvider extends Lambda implements Function0 {
    public final PUDeviceRequest deviceRequest;

    public PUserDeviceServiceProvider(PUDeviceRequest request) {
        super(0);
        this.deviceRequest = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.deviceRequest;
        // Resolves from the component's own scope when it has one, and otherwise from the Koin
        // root scope.
        return (LoginRequestHandler) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(LoginRequestHandler.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LoginRequestHandler.class), null, null));
    }
}
