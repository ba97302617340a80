/*
 * Activates a device on a plan in the cloud. invoke takes the base URL, device id and plan id and
 * sends them as "device_id" and "plan_id". It launches a coroutine that runs dataCollector with an
 * ActivateDeviceCallback bound to the owning device request. invoke returns at once, and the
 * result arrives through that callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.DataCollectorKt;
import app.data.PUserDeviceService;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class ActivateDeviceAction extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    public final PUDeviceRequest this$0;

    public ActivateDeviceAction(PUDeviceRequest pUDeviceRequest) {
        super(3);
        this.this$0 = pUDeviceRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String hDeviceId, String hPlanId) {
        Map params = MapsKt.mapOf(TuplesKt.to("device_id", hDeviceId), TuplesKt.to("plan_id", hPlanId));
        PUserDeviceService repository = this.this$0.getPsCloudApiRepository();
        // In dev mode a fixed development address is used and baseUrl is ignored; otherwise the
        // URL is built from baseUrl.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloud-sdk.example/api/device-active" : ApiEndpoints.deviceActiveUrl(baseUrl);
        ActivateDeviceCallback callback = new ActivateDeviceCallback(this.this$0);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DataCollectorKt.dataCollector(repository, url, params, callback, c));
        return Unit.INSTANCE;
    }
}
