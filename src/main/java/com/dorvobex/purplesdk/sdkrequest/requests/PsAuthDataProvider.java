/*
 * Supplies the StreamRepository for a PSFetchDataRequest from Koin each time it is invoked,
 * without caching the result itself.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PsAuthDataProvider extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public PsAuthDataProvider(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // get is called with a null qualifier and null parameters, so Koin returns the unqualified
        // StreamRepository definition. Koin throws if no such definition is registered.
        KoinComponent component = this.this$0;
        // A scoped component resolves from its own scope, any other from the root scope.
        return (StreamRepository) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null));
    }
}
