/*
 * Deletes a login device on the server. It is called as a two-argument Kotlin function with a base
 * URL and a device key. The endpoint is a fixed development address when dev mode is on, and
 * otherwise comes from ApiEndpoints and the base URL. The request is launched in the device
 * service's own coroutine scope. Its outcome goes to a DeleteLoginDeviceCallback bound to the same
 * PUDeviceRequest, so invoke returns before the request finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PCloudConfiguration;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.SearchWithParamsFlow;
import app.data.PUserDeviceService;

import app.api.endpoints.ApiEndpoints;

public final class PUDeviceDeleteLoginDeviceAction extends Lambda implements Function2 {
    public final PCloudConfiguration requestParams;
    public final PUDeviceRequest deviceRequest;

    public PUDeviceDeleteLoginDeviceAction(PUDeviceRequest request, PCloudConfiguration configuration) {
        super(2);
        this.requestParams = configuration;
        this.deviceRequest = request;
    }

    /**
     * Both arguments must be non-null, and the Intrinsics checks throw before any work is done. In
     * dev mode, baseUrl is checked but not used.
     */
    public final void invoke(String baseUrl, String deviceId) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        String url = PurpleSDK.Companion.isDevModeOn() ?
                "https://dev.login.example/api/delete-login-device" :
                ApiEndpoints.deleteLoginDeviceUrl(baseUrl);
        
        Map<String, String> params;
        {
            // device_key is always sent. package_name is added only when the configuration holds
            // one, so a null package name leaves a one-entry map.
            Map<String, String> mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("device_key", deviceId));
            String packageName = requestParams.packageName;
            if (packageName != null) {
                mutableMapOf.put("package_name", packageName);
            }
            params = mutableMapOf;
        }
        PUserDeviceService repository = deviceRequest.getPsCloudApiRepository();
        DeleteLoginDeviceCallback listener = new DeleteLoginDeviceCallback(deviceRequest);
        // The lambda ignores the scope argument and passes only the continuation to the flow.
        // launch returns at once without waiting.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchWithParamsFlow(repository, url, params, listener).invoke(c));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        invoke(str, str2);
        return Unit.INSTANCE;
    }
}
