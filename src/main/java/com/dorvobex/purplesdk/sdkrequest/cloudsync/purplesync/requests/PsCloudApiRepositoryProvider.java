/*
 * Resolves the PUserDeviceService instance from Koin on behalf of the owning login request and
 * returns it from invoke.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.data.PUserDeviceService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PsCloudApiRepositoryProvider extends Lambda<PUserDeviceService> implements Function0<PUserDeviceService> {

    public final PULoginRequest this$0;

    public PsCloudApiRepositoryProvider(PULoginRequest pULoginRequest) {
        super(0);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final PUserDeviceService invoke() {
        KoinComponent component = this.this$0;
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope of its Koin instance. Neither lookup passes a qualifier or parameters.
        if (component instanceof KoinScopeComponent) {
            return (PUserDeviceService) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PUserDeviceService.class), null, null);
        }
        return (PUserDeviceService) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PUserDeviceService.class), null, null);
    }
}
