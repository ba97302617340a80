/*
 * Turns one parental-control record into a string parameter map for a given profile id, then
 * starts the upload on the API holder's coroutine scope. invoke builds the map, resolves the
 * PsApiHolder through the request and builds the URL from the stored endpoint string. It then
 * launches a FetchMappedFlow whose outcome goes to a ParentalControlAddCallback holding the
 * request and configuration. The method returns as soon as the launch is made, so callers learn
 * the result only through that callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;

import app.api.endpoints.ApiEndpoints;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.FetchMappedFlow;
import app.data.PsApiHolder;

import app.config.PMediaMCloudConfiguration;

/**
 * <p>Lambda that adds a parental control entry to the cloud for the specified profile.</p>
 *
 * @property parentalControl the parental control data to sync
 * @property request the parental control request handler instance
 * @property endpoint the value the add-parental-control URL is built from
 * @property callback the configuration handed to the response callback
 */
public final class AddParentalControlToCloudLambda extends Lambda implements Function1 {
    public final UpdateParentalControl parentalControl;
    public final PMMParentalControlRequest request;
    public final String endpoint;
    public final PMediaMCloudConfiguration callback;

    public AddParentalControlToCloudLambda(UpdateParentalControl parentalControl,
                                   PMMParentalControlRequest request,
                                   String endpoint,
                                   PMediaMCloudConfiguration callback) {
        super(1);
        this.parentalControl = parentalControl;
        this.request = request;
        this.endpoint = endpoint;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null String profile id. A null fails the check below, and any
        // other type fails the cast.
        String profileId = (String) o;
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        HashMap<String, String> params = new HashMap<>();
        params.put("profile_id", profileId);
        // getType is called on the record's content type, so that value must be non-null.
        // content_url is put exactly as returned, with no empty-string fallback.
        params.put("content_type", parentalControl.getContent_type().getType());
        String contentId = parentalControl.getContent_id();
        // A null content id is sent as an empty string, so the key is still present in the map.
        if (contentId == null) {
            contentId = "";
        }
        params.put("content_id", contentId);
        params.put("content_url", parentalControl.getContent_url());
        // category_id is filled from the content id
        String categoryId = parentalControl.getContent_id();
        if (categoryId == null) {
            categoryId = "";
        }
        params.put("category_id", categoryId);
        String categoryName = parentalControl.getCategory_name();
        if (categoryName == null) {
            categoryName = "";
        }
        params.put("category_title", categoryName);
        Boolean lockValue = parentalControl.getLock();
        // A missing lock or hide flag counts as false. For example, lock null and hide TRUE are
        // sent as "false" and "true".
        boolean lock = lockValue != null ? lockValue.booleanValue() : false;
        params.put("lock", String.valueOf(lock));
        Boolean hideValue = parentalControl.getHide();
        boolean hide = hideValue != null ? hideValue.booleanValue() : false;
        params.put("hide", String.valueOf(hide));
        PsApiHolder repository = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.parentalControlUrl(endpoint);
        ParentalControlAddCallback responseCallback = new ParentalControlAddCallback(request, callback);
        // The getClass call and the checks that follow throw a NullPointerException if the holder,
        // URL, map or callback is null. This happens before anything is launched.
        repository.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        // The work runs on the holder's own scope with the default context and start mode. It
        // therefore continues after this method returns and ends if that scope is cancelled.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FetchMappedFlow(repository, url, params, responseCallback).collectMapped(s, c));
        return Unit.INSTANCE;
    }
}
