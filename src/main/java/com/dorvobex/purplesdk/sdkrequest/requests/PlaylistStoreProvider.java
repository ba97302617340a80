/*
 * Looks up AppInfo for a PSLoginRequest through Koin on each invoke, so callers get whatever
 * instance the container holds at that moment.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.AppInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PlaylistStoreProvider extends Lambda implements Function0 {
    public final PSLoginRequest this$0;

    public PlaylistStoreProvider(PSLoginRequest request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public final AppInfo invoke() {
        KoinComponent component = this.this$0;
        // A request that carries its own scope resolves from it, others from the root scope; if
        // there is no matching definition, Koin throws instead of returning null.
        return (AppInfo) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null));
    }
}
