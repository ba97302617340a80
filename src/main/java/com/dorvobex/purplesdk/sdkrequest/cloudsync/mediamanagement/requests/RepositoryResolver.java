/*
 * Supplies the PsApiHolder repository for a login request by asking Koin for it each time invoke
 * is called. The result is cast straight to PsApiHolder.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.data.PsApiHolder;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class RepositoryResolver extends Lambda implements Function0 {

    public final PMediaMCloudLoginRequest $loginRequest;

    public RepositoryResolver(PMediaMCloudLoginRequest loginRequest) {
        super(0);
        $loginRequest = loginRequest;
    }

    // Resolves the repository from the request's own Koin scope when it has one, else through its Koin instance
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent component = $loginRequest;
        // Both branches request PsApiHolder with no qualifier and no parameters; if Koin has no
        // definition for it, Koin throws instead of returning null.
        return (PsApiHolder) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null));
    }
}
