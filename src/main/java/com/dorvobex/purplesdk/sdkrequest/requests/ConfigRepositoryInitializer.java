package com.dorvobex.purplesdk.sdkrequest.requests;

import data.SdkRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the SdkRepository for PSConfigRequest. If the request is a c_2, it is resolved through
 * b(); otherwise through getKoin().
 */
public final class ConfigRepositoryInitializer extends n0_2 implements a_2 {
    public final PSConfigRequest request;

    public ConfigRepositoryInitializer(PSConfigRequest pSConfigRequest) {
        super(0);
        this.request = pSConfigRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pSConfigRequest = this.request;
        if (pSConfigRequest instanceof c_2) {
            return (SdkRepository) ((c_2) pSConfigRequest).b().l(l1_2.d(SdkRepository.class), null, null);
        }
        return (SdkRepository) pSConfigRequest.getKoin().L().h().l(l1_2.d(SdkRepository.class), null, null);
    }
}
