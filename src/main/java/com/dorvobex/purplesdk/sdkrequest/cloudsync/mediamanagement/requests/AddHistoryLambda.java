/*
 * Turns an UpdateHistory record into a parameter map and launches a coroutine that posts it to the
 * history URL built from the endpoint captured at construction. invoke receives the profile id,
 * fills the map, then starts a LoadMappedAndForwardFlow on the repository's scope. An
 * AddHistoryListener bound to the playlist request and user profile receives the outcome. invoke
 * returns Unit as soon as the job is launched, before the server has answered.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.config.PMediaMCloudConfiguration;

import app.data.LoadMappedAndForwardFlow;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddHistoryLambda extends Lambda implements Function1 {
    /**
     * The history record whose fields become the request parameters; it is read each time invoke
     * runs.
     */
    public final UpdateHistory $this_apply;
    public final PMediaMCloudConfiguration $userProfile;
    public final PMediaMCloudPlaylistRequest this$0;

    public AddHistoryLambda(UpdateHistory updateHistory, PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(1);
        this.$this_apply = updateHistory;
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$historyEndPoint = str;
        this.$userProfile = pMediaMCloudConfiguration;
    }

    /**
     * Endpoint passed to ApiEndpoints.historyUrl; it is fixed for the life of this lambda.
     */
    public final String $historyEndPoint;

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be a non-null String; anything else fails the cast or the null
        // check before any map is built.
        String profileId = (String) obj;
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        HashMap hashMap = new HashMap();
        hashMap.put("profile_id", profileId);
        hashMap.put("content_type", $this_apply.getContentType().getType());
        String contentId = $this_apply.getContentId();
        // Null text fields such as content_id, skiptime, season, episode and content_image_url are
        // sent as empty strings rather than left out of the map.
        if (contentId == null) {
            contentId = "";
        }
        hashMap.put("content_id", contentId);
        String skipTime = $this_apply.getSkipTime();
        if (skipTime == null) {
            skipTime = "";
        }
        hashMap.put("skiptime", skipTime);
        hashMap.put("content_url", $this_apply.getContentUrl());
        Integer progress = $this_apply.getProgress();
        // A missing progress is sent as 0.
        hashMap.put("progress", Integer.valueOf(progress != null ? progress.intValue() : 0));
        String season = $this_apply.getSeason();
        if (season == null) {
            season = "";
        }
        hashMap.put("season", season);
        String episode = $this_apply.getEpisode();
        if (episode == null) {
            episode = "";
        }
        hashMap.put("episode", episode);
        Long lastWatchTime = $this_apply.getLastWatchTime();
        // A missing last-watch time falls back to the clock at the moment invoke runs. For
        // example, a record with a null time, added at 1700000000000 ms, is posted with
        // lastwatch_time 1700000000000.
        hashMap.put("lastwatch_time", Long.valueOf(lastWatchTime != null ? lastWatchTime.longValue() : System.currentTimeMillis()));
        String contentImageUrl = $this_apply.getContentImageUrl();
        if (contentImageUrl == null) {
            contentImageUrl = "";
        }
        hashMap.put("content_image_url", contentImageUrl);
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        String access$historyUrl = ApiEndpoints.historyUrl($historyEndPoint);
        AddHistoryListener pMediaMCloudPlaylistRequest$addHistoryToCloudMediaM$1$1$1 = new AddHistoryListener(this.this$0, $userProfile);
        // getClass() throws NullPointerException if the repository is null, so a missing
        // repository fails here, before any coroutine is launched.
        access$getPSMediaManagementCloudApiRepository.getClass();
        Intrinsics.checkNotNullParameter(access$historyUrl, "url");
        Intrinsics.checkNotNullParameter(hashMap, "params");
        Intrinsics.checkNotNullParameter(pMediaMCloudPlaylistRequest$addHistoryToCloudMediaM$1$1$1, "callback");
        // EmptyCoroutineContext and CoroutineStart.DEFAULT leave the job on the scope's own
        // context, scheduled at once. The map is handed to the job as built above.
        BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadMappedAndForwardFlow(access$getPSMediaManagementCloudApiRepository, access$historyUrl, hashMap, pMediaMCloudPlaylistRequest$addHistoryToCloudMediaM$1$1$1).run(s, c));
        return Unit.INSTANCE;
    }
}
