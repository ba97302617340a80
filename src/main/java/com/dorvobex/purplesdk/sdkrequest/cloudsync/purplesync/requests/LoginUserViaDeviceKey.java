/*
 * Fetches the list of login devices for a device key. invoke delegates to fetchLoginDevices, which
 * builds the URL and passes it, with a GetLoginUserViaDeviceKeyCallback, to the owning device
 * request's repository. The package name from the captured cloud configuration is added to the URL
 * when one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PCloudConfiguration;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginUserViaDeviceKey extends Lambda<Unit> implements Function2<String, String, Unit> {

    public final PCloudConfiguration $cloudPSConfig;
    public final PUDeviceRequest this$0;

    public LoginUserViaDeviceKey(PUDeviceRequest pUDeviceRequest, PCloudConfiguration pCloudConfiguration) {
        super(2);
        this.$cloudPSConfig = pCloudConfiguration;
        this.this$0 = pUDeviceRequest;
    }

    public final void fetchLoginDevices(String baseUrl, String deviceKey) {
        String url;
        if (PurpleSDK.Companion.isDevModeOn()) {
            StringBuilder builder = new StringBuilder();
            // For example, device key abc and package name p give a dev URL ending in
            // ?device_key=abc&package_name=p, and with no package name the second parameter is
            // left off.
            builder.append("https://dev.login.cloudsync.example/api/get-login-device-list?device_key=" + deviceKey);
            String packageName = $cloudPSConfig.getPackageName();
            if (packageName != null) {
                builder.append("&package_name=" + packageName);
            }
            url = builder.toString();
        } else {
            // The production path hands a possibly null package name straight to the endpoint
            // helper, with no null check here.
            url = ApiEndpoints.loginDeviceListUrl(baseUrl, deviceKey, $cloudPSConfig.getPackageName());
        }

        this.this$0.getPsCloudApiRepository().getLoginUserViaDeviceKey(new GetLoginUserViaDeviceKeyCallback(this.this$0), url);
    }

    @Override
    public Unit invoke(String str, String str2) {
        fetchLoginDevices(str, str2);
        return Unit.INSTANCE;
    }
}
