/*
 * Looks up the AppSession that a PSDeviceCodeRequest reads its session data from. The Koin lookup
 * runs each time invoke is called, so callers cache the result through a lazy delegate.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.AppSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the AppSession for PSDeviceCodeRequest. If the request is a KoinScopeComponent, it is resolved through
 * b(); otherwise through getKoin().
 */
public final class DeviceCodePsDataInitializer extends Lambda implements Function0 {
    public final PSDeviceCodeRequest request;

    public DeviceCodePsDataInitializer(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(0);
        this.request = pSDeviceCodeRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSDeviceCodeRequest = this.request;
        // Scoped requests read from their own scope. Others fall back to the root scope of the
        // Koin from getKoin.
        if (pSDeviceCodeRequest instanceof KoinScopeComponent) {
            return (AppSession) ((KoinScopeComponent) pSDeviceCodeRequest).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        }
        // No qualifier or parameters are given; Koin throws if AppSession has no definition.
        return (AppSession) pSDeviceCodeRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
}
