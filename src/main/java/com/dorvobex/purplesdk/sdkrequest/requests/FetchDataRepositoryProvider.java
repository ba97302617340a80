/*
 * Each invoke performs a fresh Koin lookup for SdkRepository, and nothing is cached in this class,
 * so resolving only once relies on how the caller wraps it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Lazy initializer that gets the SdkRepository for a PSFetchDataRequest from Koin.
 */
public final class FetchDataRepositoryProvider extends Lambda implements Function0 {
    /**
     * The request is also the KoinComponent whose type decides which scope is searched.
     */
    public final PSFetchDataRequest request;

    public FetchDataRepositoryProvider(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A KoinScopeComponent answers from its own scope and any other component from the root
        // scope; with no qualifier or parameters, only the default SdkRepository binding can
        // match.
        return (SdkRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null));
    }
}
