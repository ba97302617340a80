package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.AppSession;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession for request. A new lookup is made on every invoke call, and nothing is
 * cached here.
 */
public final class CloudScopeProvider extends n0_2 implements a_2 {

    public final PMediaMCloudPlaylistRequest request;


    public CloudScopeProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        request = pMediaMCloudPlaylistRequest;
    }

    // Resolves the session from the component's own scope when it has one, else from the root scope
    @Override
    public final AppSession invoke() {
        u40.a_2 component = this.request;
        return (AppSession) (component instanceof c_2 ? ((c_2) component).b().l(l1_2.d(AppSession.class), null, null) : component.getKoin().L().h().l(l1_2.d(AppSession.class), null, null));
    }
}
