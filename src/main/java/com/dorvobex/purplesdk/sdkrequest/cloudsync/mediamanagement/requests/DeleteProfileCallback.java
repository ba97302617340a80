/*
 * Given a profile id, this callback launches a LoadFromRepositoryFlow in the API holder's
 * coroutine scope. The URL comes from ApiEndpoints.deleteProfileUrl, and the reply is handled by a
 * DeleteProfileListener. It returns Unit before the call completes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import app.data.LoadFromRepositoryFlow;
import app.data.PsApiHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteProfileCallback extends Lambda implements Function1 {
    public final PMediaMCloudLoginRequest request;
    public final String profileId;
    public final long timestamp;

    public DeleteProfileCallback(PMediaMCloudLoginRequest request, String profileId, long timestamp) {
        super(1);
        this.request = request;
        this.profileId = profileId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        String profileId = (String) value;
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder repository = this.request.getPSMediaManagementCloudApiRepository();
        // The captured profileId field is the first argument and the invoked value is the second.
        // The listener receives the invoked value, not the field, so swapping the two changes both
        // the URL and what the listener sees.
        String deleteProfileUrl = ApiEndpoints.deleteProfileUrl(this.profileId, profileId);
        long timestamp = this.timestamp;
        // The captured timestamp is passed through unchanged to the listener.
        DeleteProfileListener responseCallback = new DeleteProfileListener(this.request, profileId, timestamp);
        repository.getClass();
        Intrinsics.checkNotNullParameter(deleteProfileUrl, "url");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadFromRepositoryFlow(repository, deleteProfileUrl, responseCallback).invoke(c));
        return Unit.INSTANCE;
    }
}
