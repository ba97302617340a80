/*
 * Five-argument lambda that starts the category request for a login and chooses how by login type.
 * Unless the passed login type or the stored playlist type is ONESTREAM, it posts a multipart form
 * with the username, the password and the stream type's category, together with an action URL, and
 * replies go to a StreamCallbackForwarder. Otherwise it uses the stored token to send a GET to a
 * categories URL through a ForwardingSdkListener. With no token, the callback gets an
 * IllegalStateException.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import app.config.PsConfigurations;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

public final class CredentialLoginHandler extends Lambda implements Function5 {
    public final PsConfigurations credentials;
    public final SdkRepository api;
    public final SdkCallback callback;

    public CredentialLoginHandler(SdkCallback callback, SdkRepository api, PsConfigurations credentials) {
        super(5);
        this.credentials = credentials;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5) {
        PSLoginType loginType = (PSLoginType) o1;
        String baseUrl = (String) o2;
        PSStreamType streamType = (PSStreamType) o3;
        String un = (String) o4;
        String pwd = (String) o5;
        Unit handled = null;
        // Both comparisons must hold for the form path. For example, a ONESTREAM login type with
        // any playlist type takes the token path.
        if (loginType != PSLoginType.ONESTREAM && this.credentials.playlistType != PSPlaylistType.ONESTREAM) {
            SdkRepository api = this.api;
            String url = ApiEndpoints.playerApiUrl(baseUrl);
            String category = streamType.getCategory();
            // The form's action field and the action URL are both built from
            // streamType.getCategory(), so the two always name the same category.
            api.sendPost(url, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un)
                    .addFormDataPart("password", pwd).addFormDataPart("action", category).build(),
                    ApiEndpoints.actionUrl(baseUrl, un, pwd, streamType.getCategory()),
                    new StreamCallbackForwarder(this.api, streamType, callback, this.credentials));
        } else {
            PsConfigurations credentials = this.credentials;
            String token = credentials.token;
            if (token != null) {
                SdkRepository api = this.api;
                SdkCallback callback = this.callback;
                // This URL uses getOsName() rather than getCategory(), unlike the form path.
                String url = ApiEndpoints.categoriesUrl(baseUrl, token, streamType.getOsName());
                api.sendGetRequest(new ForwardingSdkListener(api, streamType, callback, credentials), url);
                handled = Unit.INSTANCE;
            }
            // handled is set only when a token exists, so a null token is the one case that
            // reaches this error.
            if (handled == null) {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        }
        return Unit.INSTANCE;
    }
}
