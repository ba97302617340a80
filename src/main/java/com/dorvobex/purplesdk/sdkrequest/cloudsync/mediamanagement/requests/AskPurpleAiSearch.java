package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import b00.i_2;

import app.config.PMediaMCloudConfiguration;

import app.data.CollectAndEmitFlow;
import app.data.PsApiHolder;

import com.dorvobex.purplesdk.sdknums.PurpleAISearchType;

import java.util.HashMap;

import vw.o_2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Sends a search query from base URL, query text and search type. baseUrl itself is the request
 * URL here, with no path appended.
 */
public final class AskPurpleAiSearch extends n0_2 implements o_2 {

    public final PMediaMCloudPlaylistRequest request;
    public final PMediaMCloudConfiguration profile;

    public AskPurpleAiSearch(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, PMediaMCloudConfiguration profile) {
        super(3);
        request = pMediaMCloudPlaylistRequest;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object rawBaseUrl, Object rawQuery, Object rawSearchType) {
        String baseUrl = (String) rawBaseUrl;
        String query = (String) rawQuery;
        PurpleAISearchType searchType = (PurpleAISearchType) rawSearchType;
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(query, "query");
        l0_2.p(searchType, "searchType");
        // The params are the query text, the fixed model value "GPT4", and the search type's
        // getType() value.
        HashMap params = new HashMap();
        params.put("text", query);
        params.put("model", "GPT4");
        params.put("search", searchType.getType());

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        l0_2.p(baseUrl, "url");
        // The response goes to a callback holding both request and profile, and invoke returns no
        // data.
        PMediaMCloudPlaylistRequest$askPurpleAiSearchContent$1$1 callback = new PMediaMCloudPlaylistRequest$askPurpleAiSearchContent$1$1(request, profile);
        psApiHolder.getClass();
        l0_2.p(baseUrl, "url");
        l0_2.p(params, "params");
        l0_2.p(callback, "callback");
        i_2.e(psApiHolder.scope, null, null, new CollectAndEmitFlow(psApiHolder, baseUrl, params, callback, null), 3, null);
        return y2_2.a;
    }
}
