package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import e10.c0_2;
import e10.j0_2;

import vv.y2_2;

import vw.o_2;

import ww.l0_2;
import ww.n0_2;

public final class CheckDeviceCodeAction extends n0_2 implements o_2 {
    public final PSDeviceCodeRequest request;

    public CheckDeviceCodeAction(PSDeviceCodeRequest request) {
        super(3);
        this.request = request;
    }

    public final void checkDeviceCode(String baseUrl, String deviceCode, String macAddress) {
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(deviceCode, "deviceCode");
        l0_2.p(macAddress, "macAddress");
        // In dev mode, baseUrl is ignored. Otherwise the path is appended directly, so a baseUrl
        // ending in "/" yields a double slash.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.example/api/CheckDeviceCode" : baseUrl + "/api/CheckDeviceCode";
        j0_2.a_2 requestBodyFactory = j0_2.a;
        c0_2.a_2 mediaTypeFactory = c0_2.e;
        // Both values go as text/plain bodies: the device code first and the MAC address second,
        // in the order checkDeviceCode receives them.
        j0_2 member = requestBodyFactory.i(deviceCode, mediaTypeFactory.c("text/plain"));
        j0_2 reseller = requestBodyFactory.i(macAddress, mediaTypeFactory.c("text/plain"));
        this.request.getPsApiRepository().checkDeviceCode(url, member, reseller, new PSDeviceCodeRequest$checkDeviceCode$1$1(this.request));
    }

    @Override
    public final Object invoke(Object baseUrl, Object deviceCode, Object macAddress) {
        this.checkDeviceCode((String)baseUrl, (String)deviceCode, (String)macAddress);
        return y2_2.a;
    }
}
