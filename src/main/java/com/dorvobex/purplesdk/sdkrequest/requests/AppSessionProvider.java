/*
 * Looks up the AppSession for a PSDbRequest through Koin each time invoke is called, as a
 * no-argument Function0; when and how often that happens is up to whoever holds it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.AppSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class AppSessionProvider extends Lambda implements Function0 {
    public final PSDbRequest this$0;

    public AppSessionProvider(PSDbRequest request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public final AppSession invoke() {
        KoinComponent component = this.this$0;
        // Scoped components resolve AppSession from their own scope and all others from the root
        // scope; the cast assumes the binding found there is an AppSession.
        return (AppSession) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null));
    }
}
