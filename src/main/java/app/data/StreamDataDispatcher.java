/*
 * Six-argument function that requests stream data from a login type, server URL, stream type, user
 * name, password and stream id. It builds the player API URL, a multipart body and a stream URL
 * with ApiEndpoints. It hands all three, plus the stored SdkCallback, to SdkRepository.sendPost,
 * and the result arrives only through that callback.
 */
package app.data;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StreamDataDispatcher extends Lambda implements Function6 {
    public final SdkRepository repository;
    public final SdkCallback callback;

    public StreamDataDispatcher(SdkRepository repository, SdkCallback callback) {
        super(6);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        PSLoginType loginType = (PSLoginType) o;
        String url = (String) o1;
        PSStreamType streamType = (PSStreamType) o2;
        String unm = (String) o3;
        String pwd = (String) o4;
        String streamId = (String) o5;
        // Each argument must be non-null, or an exception is thrown before anything is built.
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(unm, "unm");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        String playerApiUrl = ApiEndpoints.playerApiUrl(url);
        okhttp3.MultipartBody streamRequestBody = ApiEndpoints.streamRequestBody(streamType, streamId, unm, pwd);
        // The same credentials and stream id go into both the multipart body and this URL, so the
        // two carry matching values.
        String streamUrl = ApiEndpoints.streamUrl(url, unm, pwd, streamType, streamId);
        this.repository.sendPost(playerApiUrl, streamRequestBody, streamUrl, callback);
        return Unit.INSTANCE;
    }
}
