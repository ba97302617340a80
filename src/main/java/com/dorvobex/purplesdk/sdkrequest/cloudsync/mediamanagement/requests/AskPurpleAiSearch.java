/*
 * Sends a free-text search to a Purple AI endpoint and hands the streamed reply to an
 * AskPurpleAiListener that holds the playlist request and profile. invoke posts straight to the
 * given base URL with no endpoint path added. It collects the response through collectAndEmitFlow
 * in the API holder's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.config.PMediaMCloudConfiguration;

import app.data.CollectAndEmitFlowKt;
import app.data.PsApiHolder;

import com.dorvobex.purplesdk.sdknums.PurpleAISearchType;

import java.util.HashMap;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AskPurpleAiSearch extends Lambda implements Function3 {

    public final PMediaMCloudPlaylistRequest request;
    public final PMediaMCloudConfiguration profile;

    public AskPurpleAiSearch(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, PMediaMCloudConfiguration profile) {
        super(3);
        request = pMediaMCloudPlaylistRequest;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object rawBaseUrl, Object rawQuery, Object rawSearchType) {
        // Arguments arrive as Object, so a wrong type fails here with ClassCastException before
        // the null checks below run.
        String baseUrl = (String) rawBaseUrl;
        String query = (String) rawQuery;
        PurpleAISearchType searchType = (PurpleAISearchType) rawSearchType;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        HashMap params = new HashMap();
        params.put("text", query);
        // The model name is fixed; only the text and the search type vary from call to call.
        params.put("model", "GPT4");
        // The search field carries the enum's getType() string, not its name.
        params.put("search", searchType.getType());

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        Intrinsics.checkNotNullParameter(baseUrl, "url");
        AskPurpleAiListener callback = new AskPurpleAiListener(request, profile);
        psApiHolder.getClass();
        Intrinsics.checkNotNullParameter(baseUrl, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Runs asynchronously: invoke returns Unit without waiting, so results reach only the
        // callback.
        BuildersKt.launch(psApiHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectAndEmitFlowKt.collectAndEmitFlow(s, psApiHolder, baseUrl, params, callback, c));
        return Unit.INSTANCE;
    }
}
