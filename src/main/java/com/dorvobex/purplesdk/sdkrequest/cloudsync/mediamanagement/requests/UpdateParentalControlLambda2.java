/*
 * Sends one parental-control change for a profile to the cloud. invoke receives the profile id and
 * builds a parameter map from the control id and the UpdateParentalControl item. It then launches
 * a CachedFetchLoader on the repository's scope, posting to the URL built from the endpoint
 * captured at construction. A ParentalControlUpdateCallback bound to the request and profile
 * configuration gets the outcome. invoke returns Unit before the post completes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.config.PMediaMCloudConfiguration;

import app.data.CachedFetchLoader;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateParentalControlLambda2 extends Lambda implements Function1 {
    /**
     * Sent as control_id on every call, even if the item itself changes.
     */
    public final String $controlId;
    public final UpdateParentalControl $parentalControlItem;
    public final PMediaMCloudConfiguration $profileConfiguration;
    public final PMMParentalControlRequest this$0;

    public UpdateParentalControlLambda2(String str, UpdateParentalControl updateParentalControl, PMMParentalControlRequest pMMParentalControlRequest, String str2, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(1);
        this.$controlId = str;
        this.$parentalControlItem = updateParentalControl;
        this.this$0 = pMMParentalControlRequest;
        this.$parentalControlEndPoint = str2;
        this.$profileConfiguration = pMediaMCloudConfiguration;
    }

    /**
     * Endpoint given to ApiEndpoints.updateParentalControlUrl.
     */
    public final String $parentalControlEndPoint;

    @Override
    public final Object invoke(Object obj) {
        String profileId = (String) obj;
        // The profile id is checked for null but not added to the map.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        HashMap hashMap = new HashMap();
        hashMap.put("control_id", $controlId);
        // content_url is always put, whatever the item holds.
        hashMap.put("content_url", $parentalControlItem.getContent_url());
        String content_id = $parentalControlItem.getContent_id();
        // Optional fields are left out when null rather than sent empty. The item's content id
        // goes out as category_id, and its category name as category_title.
        if (content_id != null) {
            hashMap.put("category_id", content_id);
        }
        String category_name = $parentalControlItem.getCategory_name();
        if (category_name != null) {
            hashMap.put("category_title", category_name);
        }
        Boolean lock = $parentalControlItem.getLock();
        // lock and hide go out as Boolean values, not strings, and only when set.
        if (lock != null) {
            hashMap.put("lock", lock);
        }
        Boolean hide = $parentalControlItem.getHide();
        if (hide != null) {
            hashMap.put("hide", hide);
        }
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        String access$updateParentalControlUrl = ApiEndpoints.updateParentalControlUrl($parentalControlEndPoint);
        // The callback gets the request and profile configuration, so it can act on the server's
        // answer.
        ParentalControlUpdateCallback pMMParentalControlRequest$updateParentalControlToCloudMediaM$1$1$6 = new ParentalControlUpdateCallback(this.this$0, $profileConfiguration);
        access$getPSMediaManagementCloudApiRepository.getClass();
        Intrinsics.checkNotNullParameter(access$updateParentalControlUrl, "url");
        Intrinsics.checkNotNullParameter(hashMap, "params");
        Intrinsics.checkNotNullParameter(pMMParentalControlRequest$updateParentalControlToCloudMediaM$1$1$6, "callback");
        // CachedFetchLoader also receives the coroutine scope s from the launched block, unlike
        // the other loaders here.
        BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CachedFetchLoader(s, access$getPSMediaManagementCloudApiRepository, access$updateParentalControlUrl, hashMap, pMMParentalControlRequest$updateParentalControlToCloudMediaM$1$1$6).load(c));
        return Unit.INSTANCE;
    }
}
