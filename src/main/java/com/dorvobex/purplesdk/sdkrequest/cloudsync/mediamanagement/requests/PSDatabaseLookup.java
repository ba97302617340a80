package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the PSDatabase through Koin on each call. If the parental-control request implements
 * KoinScopeComponent, its own b() is used; otherwise getKoin() is used.
 */
public final class PSDatabaseLookup extends Lambda implements Function0 {
    public final PMMParentalControlRequest this$0;

    public PSDatabaseLookup(PMMParentalControlRequest pMMParentalControlRequest) {
        super(0);
        this.this$0 = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pMMParentalControlRequest = this.this$0;
        return pMMParentalControlRequest instanceof KoinScopeComponent ? (PSDatabase) ((KoinScopeComponent) pMMParentalControlRequest).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null) : (PSDatabase) pMMParentalControlRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
    }
}
