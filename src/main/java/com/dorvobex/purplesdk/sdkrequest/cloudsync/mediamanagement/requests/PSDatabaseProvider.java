package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the PSDatabase through Koin each time it is invoked. If the request implements KoinScopeComponent, its
 * own b() is used; otherwise getKoin() is used.
 */
public final class PSDatabaseProvider extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest this$0;

    public PSDatabaseProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pMediaMCloudPlaylistRequest = this.this$0;
        return pMediaMCloudPlaylistRequest instanceof KoinScopeComponent ? (PSDatabase) ((KoinScopeComponent) pMediaMCloudPlaylistRequest).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null) : (PSDatabase) pMediaMCloudPlaylistRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
    }
}
