/*
 * Builds the delete-account endpoint URL and starts an asynchronous request for it on the cloud
 * repository's coroutine scope. The result goes to a listener bound to the owning login request.
 * When dev mode is on, the URL is a fixed development address; otherwise it is derived from the
 * caller's base URL. invoke returns as soon as the coroutine is launched, before any response
 * arrives.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.data.CollectAndReportFlowKt;
import app.data.PUserDeviceService;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteAccountCloudUser extends Lambda<Unit> implements Function1<String, Unit> {
    public final PULoginRequest this$0;

    public DeleteAccountCloudUser(PULoginRequest pULoginRequest) {
        super(1);
        this.this$0 = pULoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl) {
        // In dev mode the baseUrl argument is ignored entirely.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/delete-account" : ApiEndpoints.deleteAccountUrl(baseUrl);
        PUserDeviceService psCloudApiRepository = this.this$0.getPsCloudApiRepository();

        DeleteAccountSdkListener callback = new DeleteAccountSdkListener(this.this$0);
        // The lambda ignores its scope argument and only forwards the continuation, so the
        // collector runs as this launched coroutine.
        BuildersKt.launch(psCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectAndReportFlowKt.collectAndReportFlow(psCloudApiRepository, url, callback, c));
        return Unit.INSTANCE;
    }
}
