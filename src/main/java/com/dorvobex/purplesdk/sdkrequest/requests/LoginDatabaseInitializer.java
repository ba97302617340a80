/*
 * Supplies the PSDatabase for a PSLoginRequest via Koin. The function returns Object, and the
 * caller casts or caches the database it yields.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the PSDatabase for PSLoginRequest. If the request is a KoinScopeComponent, it is resolved through b();
 * otherwise through getKoin().
 */
public final class LoginDatabaseInitializer extends Lambda implements Function0 {
    public final PSLoginRequest request;

    public LoginDatabaseInitializer(PSLoginRequest pSLoginRequest) {
        super(0);
        this.request = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSLoginRequest = this.request;
        // A request with its own Koin scope resolves there. Otherwise the root scope of its Koin
        // instance is used.
        if (pSLoginRequest instanceof KoinScopeComponent) {
            return (PSDatabase) ((KoinScopeComponent) pSLoginRequest).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        }
        // No qualifier or parameters are passed, and a missing PSDatabase definition makes Koin
        // throw.
        return (PSDatabase) pSLoginRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
    }
}
