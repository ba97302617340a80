/*
 * Sends a device code and a MAC address to the device-code check endpoint and routes the response
 * to a DeviceCodeCheckCallback bound to the same PSDeviceCodeRequest. When called as a
 * three-argument function, invoke casts each argument to String and delegates to checkDeviceCode.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckDeviceCodeAction extends Lambda implements Function3 {
    public final PSDeviceCodeRequest request;

    public CheckDeviceCodeAction(PSDeviceCodeRequest request) {
        super(3);
        this.request = request;
    }

    public final void checkDeviceCode(String baseUrl, String deviceCode, String macAddress) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        // In dev mode baseUrl is ignored in favour of a fixed endpoint; otherwise the path is
        // appended to baseUrl unchanged.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.example/api/CheckDeviceCode" : baseUrl + "/api/CheckDeviceCode";
        // Both values are sent as separate text/plain bodies.
        RequestBody member = RequestBody.create(deviceCode, MediaType.get("text/plain"));
        RequestBody reseller = RequestBody.create(macAddress, MediaType.get("text/plain"));
        this.request.getPsApiRepository().checkDeviceCode(url, member, reseller, new DeviceCodeCheckCallback(this.request));
    }

    @Override
    public final Object invoke(Object baseUrl, Object deviceCode, Object macAddress) {
        this.checkDeviceCode((String)baseUrl, (String)deviceCode, (String)macAddress);
        return Unit.INSTANCE;
    }
}
