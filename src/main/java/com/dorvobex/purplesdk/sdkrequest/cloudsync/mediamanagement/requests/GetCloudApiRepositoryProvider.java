package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.data.PsApiHolder;

/**
 * <p>Provider that retrieves the {@link PsApiHolder} from the request's Koin scope or the root Koin scope.</p>
 *
 * @property request the playlist request that carries the Koin scope component
 */
public final class GetCloudApiRepositoryProvider extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;

    public GetCloudApiRepositoryProvider(PMediaMCloudPlaylistRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A request that is a KoinScopeComponent resolves from its own scope. Any other request
        // goes through getKoin().
        Object repository = component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null);
        // The cast throws ClassCastException if the resolved object is not a PsApiHolder.
        return (PsApiHolder) repository;
    }
}
