/*
 * Provides the StreamRepository for a PSParseDataRequest by resolving it through Koin when invoke
 * runs. A lazy wrapper can call it once and keep the instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the StreamRepository for PSParseDataRequest. If the request is a KoinScopeComponent, it is resolved
 * through b(); otherwise through getKoin().
 */
public final class ParseDataRepositoryInitializer extends Lambda implements Function0 {
    public final PSParseDataRequest request;

    public ParseDataRepositoryInitializer(PSParseDataRequest pSParseDataRequest) {
        super(0);
        this.request = pSParseDataRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSParseDataRequest = this.request;
        // A scoped request uses its own scope. Any other request resolves from the root scope of
        // the Koin returned by getKoin.
        if (pSParseDataRequest instanceof KoinScopeComponent) {
            return (StreamRepository) ((KoinScopeComponent) pSParseDataRequest).getScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null);
        }
        // Unqualified and parameterless, the lookup throws in Koin when no StreamRepository is
        // defined, so the cast never sees null from a missing definition.
        return (StreamRepository) pSParseDataRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null);
    }
}
