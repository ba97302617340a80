package com.dorvobex.purplesdk.sdkrequest.requests;

import data.SdkRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the SdkRepository for PSDeviceCodeRequest. If the request is a c_2, it is resolved
 * through b(); otherwise through getKoin().
 */
public final class DeviceCodeRepositoryInitializer extends n0_2 implements a_2 {
    public final PSDeviceCodeRequest request;

    public DeviceCodeRepositoryInitializer(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(0);
        this.request = pSDeviceCodeRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pSDeviceCodeRequest = this.request;
        if (pSDeviceCodeRequest instanceof c_2) {
            return (SdkRepository) ((c_2) pSDeviceCodeRequest).b().l(l1_2.d(SdkRepository.class), null, null);
        }
        return (SdkRepository) pSDeviceCodeRequest.getKoin().L().h().l(l1_2.d(SdkRepository.class), null, null);
    }
}
