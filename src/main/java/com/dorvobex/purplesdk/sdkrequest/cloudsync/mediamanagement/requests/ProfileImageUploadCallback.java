/*
 * Given a profile id, this callback uploads the captured parameters to a profile image URL by
 * launching a MappedFlowCollector in the API holder's coroutine scope. The caller's
 * ChangeProfileImageCallback is stored as a plain Function1 and wrapped in a
 * ChangeProfileImageListener, which receives the reply. invoke returns Unit without waiting for
 * the upload.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.data.MappedFlowCollector;
import app.data.PsApiHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageUploadCallback extends Lambda implements Function1 {
    public final PMediaMCloudLoginRequest request;
    public final String profileId;
    public final Map params;
    public final Function1 callback;

    /**
     * Because a ChangeProfileImageCallback is assigned to a Function1 field, that type must
     * implement Function1.
     */
    public ProfileImageUploadCallback(PMediaMCloudLoginRequest request, String profileId, Map params, ChangeProfileImageCallback callback) {
        super(1);
        this.request = request;
        this.profileId = profileId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        String profileId = (String) value;
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder repository = this.request.getPSMediaManagementCloudApiRepository();
        // The captured field holds the base URL; the invoked id is the profile in the path.
        String changeProfileImageUrl = ApiEndpoints.profileImageUrl(this.profileId, profileId);
        // The same map object is sent on every invoke, so changes the caller makes to it after
        // construction reach later uploads.
        Map params = this.params;
        ChangeProfileImageListener responseCallback = new ChangeProfileImageListener(this.callback);
        repository.getClass();
        Intrinsics.checkNotNullParameter(changeProfileImageUrl, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        // Uploads the image in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MappedFlowCollector(repository, changeProfileImageUrl, params, responseCallback).run(s, c));
        return Unit.INSTANCE;
    }
}
