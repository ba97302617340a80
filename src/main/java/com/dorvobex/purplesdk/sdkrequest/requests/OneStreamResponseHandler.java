package com.dorvobex.purplesdk.sdkrequest.requests;

import b00.i_2;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;

import app.epg.SeriesLoader;
import app.epg.StreamRepository;
import app.epg.VodListParser;

import kotlin.jvm.functions.Function2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Handles a OneStream fetch response. Parsing is started on the repository's scope, so this
 * returns before the list is parsed and results arrive through the listener.
 */
public final class OneStreamResponseHandler extends n0_2 implements Function2 {
    public final PsConfigurations configurations;
    public final PSFetchDataRequest request;
    public final String response;

    public OneStreamResponseHandler(PsConfigurations psConfigurations, PSFetchDataRequest request, String str) {
        super(2);
        this.configurations = psConfigurations;
        this.request = request;
        this.response = str;
    }

    public final void invoke(PSLoginType loginType, PSStreamType streamType) {
        l0_2.p(loginType, "loginType");
        l0_2.p(streamType, "streamType");
        // Only OneStream logins deliver VOD and series lists that need parsing here
        if (loginType == PSLoginType.ONESTREAM) {
            // The branch follows configurations.streamType, not the streamType argument, which is
            // only checked. Stream types other than VOD and SERIES do nothing.
            if (this.configurations.streamType == PSStreamType.VOD) {
                StreamRepository repository = this.request.getPsAuthData();
                String responseData = this.response;
                ActorsVodHandler actorsVodHandler = new ActorsVodHandler(this.request);
                repository.getClass();
                l0_2.p(loginType, "psLoginType");
                l0_2.p(responseData, "res");
                l0_2.p(actorsVodHandler, "listener");
                i_2.e(repository.scope, null, null, new VodListParser(repository, loginType, responseData, actorsVodHandler, null), 3, null);
            } else if (this.configurations.streamType == PSStreamType.SERIES) {
                StreamRepository repository = this.request.getPsAuthData();
                String responseData = this.response;
                SeriesListCallback seriesListener = new SeriesListCallback(this.request);
                repository.getClass();
                l0_2.p(loginType, "psLoginType");
                l0_2.p(responseData, "res");
                l0_2.p(seriesListener, "listener");
                i_2.e(repository.scope, null, null, new SeriesLoader(repository, loginType, responseData, seriesListener, null), 3, null);
            }
        }

    }

    @Override
    public final Object invoke(Object loginType, Object streamType) {
        this.invoke((PSLoginType) loginType, (PSStreamType) streamType);
        return y2_2.a;
    }
}
