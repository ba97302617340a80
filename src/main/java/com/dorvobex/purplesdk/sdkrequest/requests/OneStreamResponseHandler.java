/*
 * Takes a raw fetch response for a PSFetchDataRequest and, for OneStream logins, starts parsing it
 * on the StreamRepository's coroutine scope. VOD responses go to a VodListParser whose results
 * reach an ActorsVodHandler. Series responses go to a SeriesLoader that reports to a
 * SeriesListCallback, and both listeners are bound to the same request. The configurations and
 * response string are fixed at construction; invoke supplies only the login type and stream type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;

import app.epg.SeriesLoader;
import app.epg.StreamRepository;
import app.epg.VodListParser;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OneStreamResponseHandler extends Lambda implements Function2 {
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
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // Only OneStream logins deliver VOD and series lists that need parsing here
        if (loginType == PSLoginType.ONESTREAM) {
            // The branch follows configurations.psStreamType, not the streamType argument, which is
            // only checked. Stream types other than VOD and SERIES do nothing.
            if (this.configurations.psStreamType == PSStreamType.VOD) {
                // getPsAuthData supplies the repository here, and that repository's scope runs the
                // parser.
                StreamRepository repository = this.request.getPsAuthData();
                String responseData = this.response;
                ActorsVodHandler actorsVodHandler = new ActorsVodHandler(this.request);
                // getClass throws a NullPointerException if the repository is null, before
                // anything is launched.
                repository.getClass();
                Intrinsics.checkNotNullParameter(loginType, "psLoginType");
                // A null response is rejected here rather than inside the coroutine.
                Intrinsics.checkNotNullParameter(responseData, "res");
                Intrinsics.checkNotNullParameter(actorsVodHandler, "listener");
                // With default start, launch returns at once; parsing and the listener call happen
                // later on repository.scope, so this method does not wait for them.
                BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodListParser(repository, loginType, responseData, actorsVodHandler, null));
            } else if (this.configurations.psStreamType == PSStreamType.SERIES) {
                StreamRepository repository = this.request.getPsAuthData();
                String responseData = this.response;
                SeriesListCallback seriesListener = new SeriesListCallback(this.request);
                repository.getClass();
                Intrinsics.checkNotNullParameter(loginType, "psLoginType");
                Intrinsics.checkNotNullParameter(responseData, "res");
                Intrinsics.checkNotNullParameter(seriesListener, "listener");
                // This follows the same pattern as the VOD branch, using the series parser and
                // listener instead.
                BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesLoader(repository, loginType, responseData, seriesListener, null));
            }
        }

    }

    @Override
    public final Object invoke(Object loginType, Object streamType) {
        this.invoke((PSLoginType) loginType, (PSStreamType) streamType);
        return Unit.INSTANCE;
    }
}
