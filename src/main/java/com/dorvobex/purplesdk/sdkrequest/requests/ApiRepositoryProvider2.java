package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Resolves SdkRepository through Koin. It uses the request's own scope when that is a
 * KoinScopeComponent, otherwise the root scope. Koin throws if no definition exists.
 */
public final class ApiRepositoryProvider2 extends Lambda implements Function0 {
    public final PSSwitchPlaylistRequest this$0;

    public ApiRepositoryProvider2(PSSwitchPlaylistRequest request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public final SdkRepository invoke() {
        KoinComponent component = this.this$0;
        return (SdkRepository) (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null));
    }
}
