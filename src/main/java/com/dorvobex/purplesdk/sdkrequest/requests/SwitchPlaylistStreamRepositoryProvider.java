/*
 * Supplies the StreamRepository for a PSSwitchPlaylistRequest, using that request as the Koin
 * component and resolving it again on every invoke.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class SwitchPlaylistStreamRepositoryProvider extends Lambda implements Function0 {
    public final PSSwitchPlaylistRequest request;

    public SwitchPlaylistStreamRepositoryProvider(PSSwitchPlaylistRequest request) {
        super(0);
        this.request = request;
    }

    // Resolves the repository from the component's own scope, or from the root scope otherwise
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent component = this.request;
        // The lookup takes no qualifier or parameters, so the default StreamRepository definition
        // is returned and cast to StreamRepository; Koin throws when none is registered.
        return (StreamRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent)component).getScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StreamRepository.class), null, null));
    }
}
