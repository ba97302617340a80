package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.data.PsApiHolder;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Zero-argument function that returns the PsApiHolder for a PMediaMCloudLoginRequest.
 */
public final class RepositoryResolver extends n0_2 implements a_2 {

    public final PMediaMCloudLoginRequest $loginRequest;

    public RepositoryResolver(PMediaMCloudLoginRequest loginRequest) {
        super(0);
        $loginRequest = loginRequest;
    }

    // Resolves the repository from the request's own Koin scope when it has one, else through its Koin instance
    @Override
    public final Object invoke() {
        u40.a_2 component = $loginRequest;
        // Every call does a fresh lookup, and nothing is cached in this class.
        return (PsApiHolder) (component instanceof c_2 ? ((c_2) component).b().l(l1_2.d(PsApiHolder.class), null, null)
                : component.getKoin().L().h().l(l1_2.d(PsApiHolder.class), null, null));
    }
}
