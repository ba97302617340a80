/*
 * Gives a PMMParentalControlRequest a PsApiHolder on demand, without holding a reference to it.
 * Nothing is cached here, so every invoke repeats the Koin lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.data.PsApiHolder;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the PsApiHolder through Koin on each call. If the request implements KoinScopeComponent, its own b()
 * is used; otherwise getKoin() is used.
 */
public final class ApiRepositoryProvider extends Lambda implements Function0 {
    public final PMMParentalControlRequest this$0;

    public ApiRepositoryProvider(PMMParentalControlRequest pMMParentalControlRequest) {
        super(0);
        this.this$0 = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pMMParentalControlRequest = this.this$0;
        // Both branches ask for PsApiHolder with no qualifier and no parameters. If Koin has no
        // definition for it, the lookup throws rather than returning null.
        return pMMParentalControlRequest instanceof KoinScopeComponent ? (PsApiHolder) ((KoinScopeComponent) pMMParentalControlRequest).getScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null) : (PsApiHolder) pMMParentalControlRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, null);
    }
}
