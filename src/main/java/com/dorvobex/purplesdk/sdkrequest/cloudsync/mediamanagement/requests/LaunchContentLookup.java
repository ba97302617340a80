package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import b00.i_2;

import com.dorvobex.purplesdk.sdknums.PSContentType;

import app.config.PMediaMCloudConfiguration;

import vw.p_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Starts a ContentLookupTask on request's dbScope. Unlike the network calls, it returns whatever
 * the launch call returns.
 */
public final class LaunchContentLookup extends n0_2 implements p_2 {


    public final PMediaMCloudPlaylistRequest request;
    public final PMediaMCloudConfiguration profile;

    public LaunchContentLookup(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(4);
        request = pMediaMCloudPlaylistRequest;
        profile = pMediaMCloudConfiguration;
    }

    @Override
    public final Object invoke(Object rawBaseUrl, Object rawType, Object rawId, Object fromMovie) {
        String baseUrl = (String) rawBaseUrl;
        PSContentType type = (PSContentType) rawType;
        String id = (String) rawId;
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(type, "contentType");
        l0_2.p(id, "contentIdOrSeriesId");
        // Only the id, base URL and profile are given to the task.
        return i_2.e(this.request.dbScope, null, null, new ContentLookupTask(this.request, id, baseUrl, this.profile, null), 3, null);
    }

}
