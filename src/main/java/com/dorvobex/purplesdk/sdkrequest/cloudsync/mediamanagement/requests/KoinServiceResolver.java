/*
 * Looks up the AppSession for a login request through Koin. It uses the request's own scope when
 * the request is a scope component, and otherwise the global root scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.config.AppSession;

/**
 * <p>Resolves the {@link AppSession} instance from the request's Koin scope or from the root Koin scope.</p>
 */
public final class KoinServiceResolver extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest request;

    public KoinServiceResolver(PMediaMCloudLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // Both branches ask for AppSession with no qualifier and no parameters. If nothing is
        // registered, Koin throws instead of returning null.
        Object service = component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        return (AppSession) service;
    }
}
