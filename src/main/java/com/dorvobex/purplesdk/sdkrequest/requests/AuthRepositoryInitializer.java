/*
 * Resolves the SdkRepository used by a PSAuthRequest through Koin. It works as a zero-argument
 * function that a caller, such as a lazy delegate, can run on demand.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SdkRepository for PSAuthRequest. If the request is a KoinScopeComponent, it is resolved through
 * b(); otherwise through getKoin().
 */
public final class AuthRepositoryInitializer extends Lambda implements Function0 {
    public final PSAuthRequest request;

    public AuthRepositoryInitializer(PSAuthRequest pSAuthRequest) {
        super(0);
        this.request = pSAuthRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSAuthRequest = this.request;
        // Requests that own a Koin scope resolve from it. All others use the root scope of the
        // Koin returned by getKoin.
        if (pSAuthRequest instanceof KoinScopeComponent) {
            return (SdkRepository) ((KoinScopeComponent) pSAuthRequest).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
        }
        // A missing definition makes Koin throw instead of returning null. The cast only narrows
        // the returned Object.
        return (SdkRepository) pSAuthRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
    }
}
