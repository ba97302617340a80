/*
 * Sends a change-PIN request for one profile. The new PIN, base URL and result callback are fixed
 * at construction. invoke then receives the profile id, builds the endpoint from the base URL and
 * that id, and starts the request in a coroutine on the repository's scope. The outcome reaches
 * the caller only through the ChangeProfilePinListener that wraps the callback, because invoke
 * returns as soon as the coroutine is launched.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.LoadMappedCollectJob;
import app.data.PsApiHolder;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class ChangeProfilePinAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final String $baseUrl;
    public final Function1 $callback;
    public final String $newPin;
    public final PMediaMCloudLoginRequest this$0;

    public ChangeProfilePinAction(String newPin, PMediaMCloudLoginRequest pMediaMCloudLoginRequest, String baseUrl, Function1 callback) {
        super(1);
        this.$newPin = newPin;
        this.this$0 = pMediaMCloudLoginRequest;
        this.$baseUrl = baseUrl;
        this.$callback = callback;
    }

    @Override
    public final Unit invoke(String profileId) {
        // The body holds a single "new_pin" entry; the profile id travels in the URL, not in the
        // parameters.
        Map params = MapsKt.mapOf(TuplesKt.to("new_pin", this.$newPin));
        PMediaMCloudLoginRequest pMediaMCloudLoginRequest = this.this$0;
        String baseUrl = this.$baseUrl;
        Function1 function1 = this.$callback;
        PsApiHolder repository = pMediaMCloudLoginRequest.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.changePinUrl(baseUrl, profileId);
        ChangeProfilePinListener callback = new ChangeProfilePinListener(function1);
        // Sends the request on the repository's coroutine scope.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadMappedCollectJob(repository, url, params, callback).run(s, c));
        return Unit.INSTANCE;
    }
}
