/*
 * Resolves a PlaylistRequestHandler for a PSLoginRequest through Koin when invoked; the looked-up
 * type is PlaylistRequestHandler regardless of the field and class names.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.PlaylistRequestHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class LoginRepositoryProvider extends Lambda implements Function0 {
    public final PSLoginRequest request;

    public LoginRepositoryProvider(PSLoginRequest pSLoginRequest) {
        super(0);
        this.request = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A KoinScopeComponent resolves from its own scope and any other component from the root
        // scope, with no qualifier or parameters.
        return (PlaylistRequestHandler) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistRequestHandler.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistRequestHandler.class), null, null));
    }
}
