/*
 * SdkCallback that stands in front of another callback: errors go straight through to it. A plain
 * response starts a coroutine in the repository's scope that runs loadAndParseFlow with the
 * repository, stream type, response, wrapped callback and playlist configuration. The other
 * callbacks only null-check their argument and then drop it. Categories, stream data, DNS results,
 * tokens and VPN data are never passed on.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.io.InputStream;
import java.util.ArrayList;

import app.config.PsConfigurations;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

public final class ForwardingSdkListener implements SdkCallback {
    public final SdkRepository repository;
    public final PSStreamType streamType;
    public final SdkCallback callback;
    public final PsConfigurations playlist;
    public ForwardingSdkListener(SdkRepository psRequestHandler, PSStreamType pSStreamType, SdkCallback dnsSdkListener, PsConfigurations psConfigurations) {
        this.repository = psRequestHandler;
        this.streamType = pSStreamType;
        this.callback = dnsSdkListener;
        this.playlist = psConfigurations;
    }
    public final void onSdkCategory(ArrayList category) {
        // Throws if the list is null; otherwise the categories are ignored.
        Intrinsics.checkNotNullParameter(category, "categories");
    }
    public final void onSdkError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.callback.onSdkError(t);
    }

    public final void onSdkResponse(Object response) {
        SdkRepository psRequestHandler = this.repository;
        // launch returns at once and parsing runs later on the scope's context, so onSdkResponse
        // returns before the wrapped callback hears anything. Cancelling that scope stops pending
        // work, and the response is passed on without a null check.
        BuildersKt.launch(psRequestHandler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) ->
                        LoadAndParseFlowKt.loadAndParseFlow(psRequestHandler, streamType, response, callback, this.playlist, c));
    }
    public final void onSdkResponseInInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }
    public final void onSdkResponseWithDns(Object response, DnsInfoModel dnsInfo) {
        Intrinsics.checkNotNullParameter(dnsInfo, "dnsInfoModel");
    }
    public final void onSdkToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
    public final void onSdkVpnResponse(VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }
}
