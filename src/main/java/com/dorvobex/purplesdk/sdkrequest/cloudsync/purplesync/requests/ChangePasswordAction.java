/*
 * Sends a password change to the cloud. invoke takes the base URL, current password and new
 * password and puts them under "current_password" and "new_password". It then launches a
 * SearchWithParamsFlow that sends them and reports to a ChangePasswordSdkListener bound to the
 * owning login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.PUserDeviceService;
import app.data.SearchWithParamsFlow;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class ChangePasswordAction extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    public final PULoginRequest this$0;

    public ChangePasswordAction(PULoginRequest pULoginRequest) {
        super(3);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String currentPassword, String newPassword) {
        Map params = MapsKt.mapOf(TuplesKt.to("current_password", currentPassword), TuplesKt.to("new_password", newPassword));
        // Dev mode uses a fixed development address in place of one built from baseUrl.
        String changePasswordUrl = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloud-sdk.example/api/change-password" : ApiEndpoints.changePasswordUrl(baseUrl);
        PUserDeviceService repository = this.this$0.getPsCloudApiRepository();
        ChangePasswordSdkListener callback = new ChangePasswordSdkListener(this.this$0);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchWithParamsFlow(repository, changePasswordUrl, params, callback).invoke(c));
        // The result is known only through the listener; invoke returns as soon as the coroutine
        // is launched.
        return Unit.INSTANCE;
    }
}
