/*
 * Sends a password reset to the cloud. invoke takes the base URL, email, new password and
 * confirmation and puts them under "email", "new_password" and "confirm_password". It then
 * launches a SessionStreamCoroutine that sends them and reports to a ResetPasswordSdkListener
 * bound to the owning login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.PUserDeviceService;
import app.data.SessionStreamCoroutine;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class ResetPasswordAction extends Lambda<Unit> implements Function4<String, String, String, String, Unit> {
    public final PULoginRequest this$0;

    public ResetPasswordAction(PULoginRequest pULoginRequest) {
        super(4);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String email, String newPassword, String confirmPassword) {
        // mapOf with several pairs keeps insertion order, so the entries follow the order listed
        // here.
        Map params = MapsKt.mapOf(TuplesKt.to("email", email), TuplesKt.to("new_password", newPassword), TuplesKt.to("confirm_password", confirmPassword));
        // Dev mode uses a fixed development address and ignores baseUrl.
        String resetPasswordUrl = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloud-sdk.example/api/reset-password" : ApiEndpoints.resetPasswordUrl(baseUrl);
        PUserDeviceService repository = this.this$0.getPsCloudApiRepository();
        ResetPasswordSdkListener callback = new ResetPasswordSdkListener(this.this$0);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SessionStreamCoroutine(repository, resetPasswordUrl, params, callback).invoke(c));
        // Returns once the coroutine is launched; success or failure arrives only through the
        // listener.
        return Unit.INSTANCE;
    }
}
