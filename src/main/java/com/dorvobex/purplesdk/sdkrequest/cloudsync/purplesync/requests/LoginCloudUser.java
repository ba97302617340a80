/*
 * Logs a cloud user in with email and password. First the credentials are written to preferences
 * as a PUserLoginCModel. Then the login endpoint is chosen by dev mode, and a LoginFlow2 is
 * launched on the repository's coroutine scope with a LoginSdkListener for the result. The save is
 * unconditional and comes before the request is launched.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel;
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import app.data.LoginFlow2;
import app.data.PUserDeviceService;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginCloudUser extends Lambda<Unit> implements Function2<String, UserLoginRequestModel, Unit> {

    public final PULoginRequest this$0;

    public LoginCloudUser(PULoginRequest pULoginRequest) {
        super(2);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, UserLoginRequestModel loginRequestModel) {
        // Save user credentials in preferences
        PUserLoginCModel loginCModel = new PUserLoginCModel(loginRequestModel.getEmail(), loginRequestModel.getPassword());
        PSPrefs.INSTANCE.savePurpleUserLoginCModel(loginCModel);

        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();
        // In dev mode baseUrl is not used.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/login" : ApiEndpoints.loginUrl(baseUrl);

        LoginSdkListener callback = new LoginSdkListener(this.this$0);
        // The whole request model is passed to the flow, not just the email and password pair that
        // was saved, and invoke returns without waiting for the login outcome.
        BuildersKt.launch(psCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoginFlow2(psCloudApiRepository, url, loginRequestModel, callback).login(c));
        return Unit.INSTANCE;
    }
}
