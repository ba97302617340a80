/*
 * Registers a device with the cloud. invoke takes a base URL and an AddDeviceModel and launches an
 * AddDeviceCollector that sends the model itself as the request data. Results are reported through
 * an AddDeviceCallback bound to the owning device request, and no parameter map is built here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.AddDeviceCollector;
import app.data.PUserDeviceService;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class AddDeviceAction extends Lambda<Unit> implements Function2<String, AddDeviceModel, Unit> {
    public final PUDeviceRequest this$0;

    public AddDeviceAction(PUDeviceRequest pUDeviceRequest) {
        super(2);
        this.this$0 = pUDeviceRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, AddDeviceModel addDeviceModel) {
        PUserDeviceService repository = this.this$0.getPsCloudApiRepository();
        // Dev mode swaps in a fixed development address and ignores baseUrl.
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloud-sdk.example/api/add-device" : ApiEndpoints.addDeviceUrl(baseUrl);
        AddDeviceCallback callback = new AddDeviceCallback(this.this$0);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new AddDeviceCollector(repository, url, addDeviceModel, callback).run(s, c));
        // Returns once the coroutine is launched, before the server has answered.
        return Unit.INSTANCE;
    }
}
