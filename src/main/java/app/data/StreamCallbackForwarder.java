/*
 * Wraps another SdkCallback so that stream responses are processed in the session's coroutine
 * scope before reaching it. Errors pass straight through to the delegate. A response starts a
 * StreamCollector coroutine that gets the session, stream type, response, delegate and
 * configuration. The other callback methods only check their argument for null and drop it.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.io.InputStream;
import java.util.ArrayList;

import app.config.PsConfigurations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards errors to the delegate and processes responses in the session scope.
 */
public final class StreamCallbackForwarder implements SdkCallback {
    public final PSStreamType streamType;
    public final SdkCallback delegate;
    public final PsConfigurations context;
    public final SdkRepository session;

    public StreamCallbackForwarder(SdkRepository session, PSStreamType streamType, SdkCallback delegate, PsConfigurations context) {
        this.session = session;
        this.streamType = streamType;
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * The value is checked for null and discarded; this forwarder passes on only errors and plain
     * responses.
     */
    public void onSdkVpnResponse(VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }

    public void onSdkCategory(ArrayList categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    public void onSdkToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    /**
     * Errors pass through synchronously on the caller's thread, not through the session scope.
     */
    public void onSdkError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.delegate.onSdkError(t);
    }

    /**
     * Launches and returns at once; the response is not null-checked, and the delegate hears the
     * outcome from StreamCollector, so cancelling the session scope stops it.
     */
    public void onSdkResponse(Object response) {
        BuildersKt.launch(this.session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new StreamCollector(this.session, this.streamType, response, this.delegate, this.context).collectStreams(c));
    }

    /**
     * A DNS response is checked for null and dropped rather than forwarded.
     */
    public void onSdkResponseWithDns(Object response, DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    public void onSdkResponseInInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }
}
