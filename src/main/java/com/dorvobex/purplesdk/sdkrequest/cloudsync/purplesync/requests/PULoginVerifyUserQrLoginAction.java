/*
 * Sends a QR-login verification request for a device key on a coroutine and reports the result to
 * a VerifyQrLoginSdkListener bound to the same PULoginRequest. The parameter map is built from the
 * device key plus the optional email and package name in the stored configuration. The endpoint is
 * a fixed development address in dev mode, or comes from ApiEndpoints and the base URL otherwise.
 * The call is launched in the device service's scope, and invoke returns without waiting for it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PCloudConfiguration;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.PUserDeviceService;
import app.data.VerifyUserLoginCoroutine;

import app.api.endpoints.ApiEndpoints;

public final class PULoginVerifyUserQrLoginAction extends Lambda implements Function2 {
    public final PULoginRequest loginRequest;
    public final PCloudConfiguration requestParams;

    public PULoginVerifyUserQrLoginAction(PULoginRequest request, PCloudConfiguration configuration) {
        super(2);
        this.loginRequest = request;
        this.requestParams = configuration;
    }

    /**
     * Both arguments must be non-null, and the checks throw first. The configuration is copied to
     * a local before the map is built.
     */
    public final void invoke(String baseUrl, String deviceKey) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        PCloudConfiguration requestParams = this.requestParams;
        Map<String, String> params;
        {
            // The map builder is frozen by MapsKt.build, so the map handed to the coroutine is
            // read-only. Example: an email set and a null package name give two entries,
            // device_key and email. With both null, only device_key is sent.
            Map<String, String> mutableMap = MapsKt.createMapBuilder();
            String str = deviceKey;
            String key = "device_key";
            mutableMap.put(key, str);
            String str2 = requestParams.email;
            if (str2 != null) {
                key = "email";
                String str3 = str2;
                mutableMap.put(key, str3);
            }
            String str4 = requestParams.packageName;
            if (str4 != null) {
                key = "package_name";
                String str5 = str4;
                mutableMap.put(key, str5);
            }
            params = MapsKt.build(mutableMap);
        }
        // The URL is chosen after the parameters are built. In dev mode the base URL is not used.
        String url = PurpleSDK.Companion.isDevModeOn() ?
                "https://dev.login.example/api/verify-user-login" :
                ApiEndpoints.verifyUserLoginUrl(baseUrl);
        PUserDeviceService repository = loginRequest.getPsCloudApiRepository();
        VerifyQrLoginSdkListener listener = new VerifyQrLoginSdkListener(loginRequest);
        // The lambda passes only the continuation to VerifyUserLoginCoroutine. The outcome reaches
        // the caller only through the listener.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new VerifyUserLoginCoroutine(repository, url, params, listener).invoke(c));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        invoke(str, str2);
        return Unit.INSTANCE;
    }
}
