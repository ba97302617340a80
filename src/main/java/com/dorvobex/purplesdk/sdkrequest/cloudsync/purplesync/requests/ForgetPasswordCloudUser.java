/*
 * Sends a forgot-password request for an email address. The address is wrapped as the single
 * parameter "email", and the endpoint is chosen by dev mode. A SearchWithParamsFlow then runs
 * inside a coroutine launched on the repository scope. The listener bound to the owning login
 * request receives the outcome, and invoke returns Unit right after launching.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.data.SearchWithParamsFlow;
import app.data.PUserDeviceService;

import app.api.endpoints.ApiEndpoints;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ForgetPasswordCloudUser extends Lambda<Unit> implements Function2<String, String, Unit> {

    public final PULoginRequest this$0;

    public ForgetPasswordCloudUser(PULoginRequest pULoginRequest) {
        super(2);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String email) {
        // Prepare the parameters as a Map
        Map<String, String> params = MapsKt.mapOf(TuplesKt.to("email", email));

        // Dev mode replaces baseUrl with a fixed address, but the same params map is sent either
        // way.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/forgot-password" : ApiEndpoints.forgotPasswordUrl(baseUrl);

        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();
        ForgetPasswordSdkListener callback = new ForgetPasswordSdkListener(this.this$0);
        BuildersKt.launch(psCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchWithParamsFlow(psCloudApiRepository, url, params, callback).invoke(c));
        return Unit.INSTANCE;
    }
}
