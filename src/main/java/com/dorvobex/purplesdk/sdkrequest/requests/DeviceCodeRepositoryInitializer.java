/*
 * Resolves the SdkRepository a PSDeviceCodeRequest sends its calls through. The value comes from
 * Koin when invoke runs and is cast from Object to SdkRepository.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SdkRepository for PSDeviceCodeRequest. If the request is a KoinScopeComponent, it is resolved
 * through b(); otherwise through getKoin().
 */
public final class DeviceCodeRepositoryInitializer extends Lambda implements Function0 {
    public final PSDeviceCodeRequest request;

    public DeviceCodeRepositoryInitializer(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(0);
        this.request = pSDeviceCodeRequest;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent pSDeviceCodeRequest = this.request;
        // A request that owns a scope resolves within it. Any other request uses the root scope
        // reached through getKoin.
        if (pSDeviceCodeRequest instanceof KoinScopeComponent) {
            return (SdkRepository) ((KoinScopeComponent) pSDeviceCodeRequest).getScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
        }
        // Resolution is unqualified and takes no parameters. Koin throws rather than returning
        // null when nothing is registered.
        return (SdkRepository) pSDeviceCodeRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkRepository.class), null, null);
    }
}
