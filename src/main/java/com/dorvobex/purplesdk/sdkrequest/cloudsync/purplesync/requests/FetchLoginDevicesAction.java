/*
 * Requests the list of devices logged in for a user. invoke forwards to fetchLoginDevices, which
 * picks the URL. It then hands that URL to the repository's fetchLoginDevices together with a
 * FetchLoginDevicesCallback bound to the owning device request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.api.endpoints.ApiEndpoints;

import app.data.PUserDeviceService;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FetchLoginDevicesAction extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final PUDeviceRequest this$0;

    public FetchLoginDevicesAction(PUDeviceRequest pUDeviceRequest) {
        super(2);
        this.this$0 = pUDeviceRequest;
    }

    public final void fetchLoginDevices(String baseUrl, String userId) {
        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();
        PurpleSDK.Companion companion = PurpleSDK.Companion;
        // In dev mode the user id is appended as the user_id query value of a fixed development
        // address; otherwise ApiEndpoints builds the URL from baseUrl and userId.
        String url = companion.isDevModeOn() ? "https://dev.login.cloud-sdk.example/api/get-login-device?user_id=" + userId : ApiEndpoints.getLoginDeviceUrl(baseUrl, userId);
        psCloudApiRepository.fetchLoginDevices(new FetchLoginDevicesCallback(this.this$0), url);
    }

    @Override
    public final Unit invoke(String baseUrl, String userId) {
        fetchLoginDevices(baseUrl, userId);
        return Unit.INSTANCE;
    }
}
