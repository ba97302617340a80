/*
 * Registers a new cloud user from first name, last name, email and password. The four values
 * become named parameters keyed first_name, last_name, email and password, and the endpoint is
 * chosen by dev mode. A StreamSearchCollector is then launched on the repository's coroutine scope
 * with a RegisterSdkListener for the outcome, and invoke returns Unit right after launching.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.data.PUserDeviceService;
import app.data.StreamSearchCollector;

import app.api.endpoints.ApiEndpoints;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterCloudUser extends Lambda<Unit> implements Function5<String, String, String, String, String, Unit> {

    public final PULoginRequest this$0;

    public RegisterCloudUser(PULoginRequest pULoginRequest) {
        // The arity 5 passed to super matches the five String arguments that invoke takes.
        super(5);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String firstName, String lastName, String email, String password) {
        // Prepare the parameters
        Map<String, String> params = MapsKt.mapOf(
                TuplesKt.to("first_name", firstName),
                TuplesKt.to("last_name", lastName),
                TuplesKt.to("email", email),
                TuplesKt.to("password", password)
        );

        // Dev mode ignores baseUrl, but the same four-entry params map is sent either way.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/register" : ApiEndpoints.registerUrl(baseUrl);

        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();
        RegisterSdkListener callback = new RegisterSdkListener(this.this$0);
        // Only the URL, the params and the listener are captured, so the launched coroutine does
        // not read the caller's arguments again.
        BuildersKt.launch(psCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new StreamSearchCollector(psCloudApiRepository, url, params, callback).run(c));
        return Unit.INSTANCE;
    }
}
