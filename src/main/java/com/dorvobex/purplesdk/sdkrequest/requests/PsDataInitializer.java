package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.AppSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Lazy initializer that gets the AppSession for a PSCodeModeConfigurationsRequest from Koin.
 */
public final class PsDataInitializer extends Lambda implements Function0 {
    public final PSCodeModeConfigurationsRequest request;

    public PsDataInitializer(PSCodeModeConfigurationsRequest pSCodeModeConfigurationsRequest) {
        super(0);
        this.request = pSCodeModeConfigurationsRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.request;
        // A KoinScopeComponent resolves from its own scope; any other component resolves from the
        // root scope.
        return (AppSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null));
    }
}
