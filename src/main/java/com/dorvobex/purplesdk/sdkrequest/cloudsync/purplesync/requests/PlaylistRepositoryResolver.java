/*
 * Looks up the PlaylistRequestHandler instance from Koin for a PUPlaylistRequest, doing a new
 * lookup on each invoke and returning it as Object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.data.PlaylistRequestHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PlaylistRepositoryResolver extends Lambda implements Function0 {
    public final PUPlaylistRequest this$0;

    public PlaylistRepositoryResolver(PUPlaylistRequest pUPlaylistRequest) {
        super(0);
        this.this$0 = pUPlaylistRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // Uses the component's own scope when it has one, else the root scope.
        if (component instanceof KoinScopeComponent) {
            // With no qualifier and no parameters, Koin resolves the unnamed
            // PlaylistRequestHandler definition; if none is found, it raises an error rather than
            // returning null.
            return ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistRequestHandler.class), null, null);
        }
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistRequestHandler.class), null, null);
    }
}
