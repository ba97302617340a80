/*
 * Supplies the StreamRepository for a PSLoginRequest by looking it up in Koin each time invoke is
 * called.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class LoginStreamRepositoryProvider extends Lambda implements Function0 {
    public final PSLoginRequest request;

    public LoginStreamRepositoryProvider(PSLoginRequest request) {
        super(0);
        // The request itself serves as the Koin component for the lookup.
        this.request = request;
    }

    // Resolves the repository from the component's own scope, or from the root scope otherwise
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent component = this.request;
        // No qualifier and no parameters are passed, so the default StreamRepository definition is
        // used; Koin throws if none is registered.
        return (StreamRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent)component).getScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null));
    }
}
