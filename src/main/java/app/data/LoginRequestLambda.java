/*
 * Six-argument function that starts a stream request for a login and reports through the stored
 * SdkCallback. Its untyped arguments are cast in a fixed order: login type, base URL, stream type,
 * user name, password, stream id. A wrong type or order fails with ClassCastException. ONESTREAM
 * logins use a token-based GET through sendGetRequest, and all others use a credential-based POST
 * through sendPost.
 */
package app.data;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.api.endpoints.ApiEndpoints;
import app.config.PsConfigurations;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

public final class LoginRequestLambda extends Lambda implements Function6 {
    public final PsConfigurations playlist;
    public final SdkRepository repository;
    public final SdkCallback callback;
    public LoginRequestLambda(SdkCallback listener, SdkRepository psRequestHandler, PsConfigurations psConfigurations) {
        super(6);
        this.playlist = psConfigurations; 
        this.repository = psRequestHandler; 
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object loginTypeValue, Object urlValue, Object streamTypeValue, Object usernameValue, Object passwordValue, Object streamIdValue) {
        PSLoginType pSLoginType = (PSLoginType) loginTypeValue;
        String url = (String) urlValue;
        PSStreamType pSStreamType = (PSStreamType) streamTypeValue;
        String username = (String) usernameValue;
        String password = (String) passwordValue;
        String streamId = (String) streamIdValue;

        // The token route is chosen if either the given login type or the configured playlist type
        // is ONESTREAM. A login of another type against a ONESTREAM playlist therefore still goes
        // this way, and its user name and password are ignored.
        if ((pSLoginType == PSLoginType.ONESTREAM) || this.playlist.playlistType == PSPlaylistType.ONESTREAM) {
            if (this.playlist.token != null) {
                this.repository.sendGetRequest(this.callback, ApiEndpoints.contentStreamUrl(url, this.playlist.token, pSStreamType.getOsName(), streamId));
            } else {
                // No request is sent without a token; the error reaches the callback
                // synchronously, before invoke returns.
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            SdkRepository psRequestHandler = this.repository;
            // The POST gets the player API URL, a body built from stream type, id and credentials,
            // and a second URL built from the same values.
            psRequestHandler.sendPost(ApiEndpoints.playerApiUrl(url), ApiEndpoints.streamRequestBody(pSStreamType, streamId, username, password), ApiEndpoints.streamUrl(url, username, password, pSStreamType, streamId), this.callback);
        }
        return Unit.INSTANCE;
    }
}
