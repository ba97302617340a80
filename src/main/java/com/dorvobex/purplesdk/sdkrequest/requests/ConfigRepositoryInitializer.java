/*
 * Supplies the SdkRepository behind a PSConfigRequest by asking Koin on each invoke. A lazy
 * wrapper around it turns that into a single lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SdkRepository for PSConfigRequest. If the request is a KoinScopeComponent, it is resolved through
 * b(); otherwise through getKoin().
 */
public final class ConfigRepositoryInitializer extends Lambda implements Function0 {
    public final PSConfigRequest request;

    public ConfigRepositoryInitializer(PSConfigRequest pSConfigRequest) {
        super(0);
        this.request = pSConfigRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSConfigRequest = this.request;
        // The request's own scope is used when it has one. Otherwise the lookup goes to the root
        // scope of the Koin that getKoin returns.
        if (pSConfigRequest instanceof KoinScopeComponent) {
            return (SdkRepository) ((KoinScopeComponent) pSConfigRequest).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
        }
        // The lookup uses no qualifier and no parameters and throws when SdkRepository is not
        // defined.
        return (SdkRepository) pSConfigRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
    }
}
