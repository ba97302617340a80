package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.ApiEndpoints;

import app.data.LoadAndCollectJob;
import app.data.PsApiHolder;

import b00.i_2;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Takes a profile id and requests that profile's watch history under the base URL fixed at
 * construction. The outcome arrives only through the callback built below.
 */
public final class FetchHistoryLambda extends n0_2 implements Function1 {
    public final PMediaMCloudPlaylistRequest this$0;
    public final String $baseUrl;

    public FetchHistoryLambda(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str) {
        super(1);
        this.this$0 = pMediaMCloudPlaylistRequest;
        $baseUrl = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The profile id is placed into the history URL, so it must be present.
        l0_2.p(str, "profileId");
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        String access$historyForProfileUrl = ApiEndpoints.historyForProfileUrl($baseUrl, str);
        PMediaMCloudPlaylistRequest$fetchAllHistoryFromCloudMediaM$1$1$1 callback = new PMediaMCloudPlaylistRequest$fetchAllHistoryFromCloudMediaM$1$1$1(this.this$0);
        access$getPSMediaManagementCloudApiRepository.getClass();
        l0_2.p(access$historyForProfileUrl, "url");
        l0_2.p(callback, "callback");
        // A new callback is made for every profile id, so responses for different profiles stay
        // separate.
        i_2.e(access$getPSMediaManagementCloudApiRepository.scope, null, null, new LoadAndCollectJob(access$getPSMediaManagementCloudApiRepository, access$historyForProfileUrl, callback, null), 3, null);
        return y2_2.a;
    }
}
