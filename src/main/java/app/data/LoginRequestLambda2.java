/*
 * Loads stream data for a login, taking the login type, base URL, stream type, user name and
 * password. If neither the login type nor the configured playlist type is ONESTREAM, it sends the
 * credentials through the player API. A SyncAndCollectJob is launched with a multipart POST body
 * and a matching GET URL. Otherwise it needs the configured token: VOD is loaded by an OsPathJob
 * coroutine, other stream types by a GET to the content URL. A missing token is reported to the
 * callback as an IllegalStateException.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.MultipartBody;

/**
 * Loads stream data either through the player API (POST with GET fallback url)
 * or, for OneStream, with the configured token.
 */
public final class LoginRequestLambda2 extends Lambda implements Function5 {
    public final PsConfigurations request;
    public final SdkRepository client;
    public final SdkCallback callback;

    public LoginRequestLambda2(SdkCallback callback, SdkRepository client, PsConfigurations request) {
        super(5);
        this.request = request;
        this.client = client;
        this.callback = callback;
    }

    /**
     * Every argument is cast to its expected type, so a wrong type throws ClassCastException
     * before the null checks run.
     */
    public final Object invoke(Object loginTypeValue, Object baseUrlValue, Object streamTypeValue, Object userNameValue, Object passwordValue) {
        PSLoginType loginType = (PSLoginType)loginTypeValue;
        String baseUrl = (String)baseUrlValue;
        PSStreamType streamType = (PSStreamType)streamTypeValue;
        String userName = (String)userNameValue;
        String password = (String)passwordValue;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(userName, "un");
        Intrinsics.checkNotNullParameter(password, "pwd");
        // Either condition selects the token path, so the ONESTREAM playlist type overrides any
        // other login type.
        boolean onestream = loginType == PSLoginType.ONESTREAM || request.playlistType == PSPlaylistType.ONESTREAM;
        if (!onestream) {
            SdkRepository client = this.client;
            String postUrl = ApiEndpoints.playerApiUrl(baseUrl);
            String stream = streamType.getStream();
            Intrinsics.checkNotNullParameter(userName, "un");
            Intrinsics.checkNotNullParameter(password, "pwd");
            Intrinsics.checkNotNullParameter(stream, "action");
            // The POST body is a multipart form with three fields: username, password and the
            // stream type's action name.
            MultipartBody postRequestBody = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("username", userName).addFormDataPart("password", password).addFormDataPart("action", stream).build();
            // The GET URL carries the same credentials and action, so SyncAndCollectJob has both
            // forms of the request.
            String getRequestUrl = ApiEndpoints.actionUrl(baseUrl, userName, password, streamType.getStream());
            SdkCallback resultCallback = this.callback;
            client.getClass();
            Intrinsics.checkNotNullParameter(postUrl, "postUrl");
            Intrinsics.checkNotNullParameter(postRequestBody, "postBody");
            Intrinsics.checkNotNullParameter(resultCallback, "callback");
            // Launching in the client's scope returns at once; the result reaches resultCallback
            // from the job, and cancelling that scope stops it.
            BuildersKt.launch(client.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new SyncAndCollectJob(client, postUrl, postRequestBody, getRequestUrl, resultCallback).run(s, c));
            return Unit.INSTANCE;
        }

        // Read once here, so a later change to the configuration does not affect the request being
        // started.
        String onestreamToken = this.request.token;
        if (onestreamToken != null) {
            SdkCallback resultCallback = this.callback;
            // the launched job for VOD, otherwise Unit
            Object result;
            // VOD alone goes through OsPathJob in a new coroutine; every other stream type builds
            // a content URL from its OneStream name and sends a single GET.
            if (streamType == PSStreamType.VOD) {
                result = BuildersKt.launch(this.client.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new OsPathJob(this.client, baseUrl, onestreamToken, streamType, resultCallback).run(c));
            } else {
                this.client.sendGetRequest(resultCallback, ApiEndpoints.contentUrl(baseUrl, onestreamToken, streamType.getOsName()));
                result = Unit.INSTANCE;
            }

            // Both branches set a non-null result, so with a token present the method always
            // returns here.
            if (result != null) {
                return result;
            }
        }

        // Reached only when the ONESTREAM path is chosen and no token is configured.
        IllegalStateException ex = new IllegalStateException("Do not forget to pass required credential");
        this.callback.onSdkError(ex);

        return Unit.INSTANCE;
    }
}
