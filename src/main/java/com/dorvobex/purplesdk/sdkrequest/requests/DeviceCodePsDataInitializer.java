package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.AppSession;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession for PSDeviceCodeRequest. If the request is a c_2, it is resolved through
 * b(); otherwise through getKoin().
 */
public final class DeviceCodePsDataInitializer extends n0_2 implements a_2 {
    public final PSDeviceCodeRequest request;

    public DeviceCodePsDataInitializer(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(0);
        this.request = pSDeviceCodeRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pSDeviceCodeRequest = this.request;
        if (pSDeviceCodeRequest instanceof c_2) {
            return (AppSession) ((c_2) pSDeviceCodeRequest).b().l(l1_2.d(AppSession.class), null, null);
        }
        return (AppSession) pSDeviceCodeRequest.getKoin().L().h().l(l1_2.d(AppSession.class), null, null);
    }
}
