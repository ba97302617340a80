/*
 * Logs a user in to the media management cloud. invoke takes the base URL, user name and password,
 * stores the credentials in PSPrefs, builds the login URL and launches a coroutine. That coroutine
 * collects the response through collectFlowWithMap and hands it to a LoginMediaUserListener bound
 * to the owning login request. invoke returns before the request finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.CollectFlowWithMapKt;
import app.data.PsApiHolder;

import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class LoginMediaUserAction extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    public final PMediaMCloudLoginRequest this$0;

    public LoginMediaUserAction(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(3);
        this.this$0 = pMediaMCloudLoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String userName, String password) {
        // Credentials go into the parameter map under "username" and "password".
        Map params = MapsKt.mapOf(TuplesKt.to("username", userName), TuplesKt.to("password", password));
        // Saving happens before the request is sent, so the stored credentials are written
        // whatever the server answers.
        PSPrefs.INSTANCE.savePurpleMediaDataLoginCModel(new PMediaDataLoginCModel(userName, password));
        PsApiHolder repository = this.this$0.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.loginPathUrl(baseUrl);
        LoginMediaUserListener callback = new LoginMediaUserListener(this.this$0);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectFlowWithMapKt.collectFlowWithMap(repository, url, params, callback, c));
        return Unit.INSTANCE;
    }
}
