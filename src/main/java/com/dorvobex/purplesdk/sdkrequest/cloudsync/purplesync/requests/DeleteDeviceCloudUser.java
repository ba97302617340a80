/*
 * Deletes one device of the cloud user. invoke forwards the base URL and device id to
 * deleteDevice, which chooses the URL and hands it to the repository with a callback tied to the
 * owning device request. No coroutine is launched here, so how the request runs is up to the
 * repository call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.data.PUserDeviceService;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteDeviceCloudUser extends Lambda<Unit> implements Function2<String, String, Unit> {

    public final PUDeviceRequest this$0;

    public DeleteDeviceCloudUser(PUDeviceRequest pUDeviceRequest) {
        super(2);
        this.this$0 = pUDeviceRequest;
    }

    public final void deleteDevice(String baseUrl, String hDeviceId) {
        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();
        // In dev mode the device id is appended to the query string exactly as given, and baseUrl
        // is not used.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/delete-device?device_id=" + hDeviceId : ApiEndpoints.deleteDeviceUrl(baseUrl, hDeviceId);

        psCloudApiRepository.deleteDevice(new DeleteDeviceCallback(this.this$0), url);
    }

    @Override
    public Unit invoke(String str, String str2) {
        deleteDevice(str, str2);
        return Unit.INSTANCE;
    }
}
