/*
 * Resolves PUserDeviceService from Koin for a PUDeviceRequest, using the request's own scope when
 * it is a KoinScopeComponent and the root scope otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.data.PUserDeviceService;

/**
 * Lazy provider of PUserDeviceService for a PUDeviceRequest.
 */
public final class PUserDeviceServiceProvider extends Lambda<PUserDeviceService> implements Function0<PUserDeviceService> {
    public final PUDeviceRequest deviceRequest;

    public PUserDeviceServiceProvider(PUDeviceRequest request) {
        super(0);
        this.deviceRequest = request;
    }

    @Override
    public final PUserDeviceService invoke() {
        KoinComponent component = this.deviceRequest;
        return (PUserDeviceService) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PUserDeviceService.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PUserDeviceService.class), null, null));
    }
}
