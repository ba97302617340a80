/*
 * Looks up the AppSession through Koin on behalf of a playlist request, acting as a supplier that
 * performs the lookup each time invoke runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.AppSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class CloudScopeProvider extends Lambda implements Function0 {

    public final PMediaMCloudPlaylistRequest request;


    public CloudScopeProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        request = pMediaMCloudPlaylistRequest;
    }

    // Resolves the session from the component's own scope when it has one, else from the root scope
    @Override
    public final AppSession invoke() {
        // The request must itself be a KoinComponent, since it is assigned to that type here.
        org.koin.core.component.KoinComponent component = this.request;
        // A null qualifier and null parameters select the default AppSession binding.
        return (AppSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null));
    }
}
