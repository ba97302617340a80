/*
 * Looks up PSDatabase in Koin for a PUPlaylistRequest. It uses the request's own scope when the
 * request is a KoinScopeComponent, and the root scope of its Koin instance otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PUPlaylistDatabaseProvider extends Lambda implements Function0 {
    public final PUPlaylistRequest playlistRequest;

    public PUPlaylistDatabaseProvider(PUPlaylistRequest request) {
        super(0);
        this.playlistRequest = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.playlistRequest;
        return (PSDatabase) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
