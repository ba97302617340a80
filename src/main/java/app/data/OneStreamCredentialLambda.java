/*
 * Runs a content search for the given URL, stream type and search word, but only when the login
 * type or the configured playlist type is ONESTREAM. The search is sent as a GET through the
 * client's sendGetRequest, using the configured token and page settings. Without a token, the
 * callback gets an IllegalStateException.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a OneStream content search when the login or playlist type is OneStream.
 */
public final class OneStreamCredentialLambda extends Lambda implements Function4 {
    public final PsConfigurations request;
    public final SdkRepository client;
    public final SdkCallback callback;

    public OneStreamCredentialLambda(SdkCallback callback, SdkRepository client, PsConfigurations request) {
        super(4);
        this.request = request;
        this.client = client;
        this.callback = callback;
    }

    /**
     * All four arguments are cast and null-checked first, so a wrong type or null fails before any
     * request is built.
     */
    public final Object invoke(Object loginTypeValue, Object urlValue, Object streamTypeValue, Object searchWordValue) {
        PSLoginType loginType = (PSLoginType) loginTypeValue;
        String url = (String) urlValue;
        PSStreamType streamType = (PSStreamType) streamTypeValue;
        String searchWord = (String) searchWordValue;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(searchWord, "searchWord");
        // For other login and playlist types nothing is sent and no callback is called; the method
        // just returns Unit.
        if (loginType == PSLoginType.ONESTREAM || this.request.playlistType == PSPlaylistType.ONESTREAM) {
            String onestreamToken = this.request.token;
            // Non-null only when a request was sent, which is how the missing-token case below is
            // detected.
            Unit matchedCredential;
            if (onestreamToken != null) {
                // The search URL combines the base URL, the token, the stream type's OneStream
                // name, the search word and the page asked for.
                this.client.sendGetRequest(this.callback, ApiEndpoints.contentSearchUrl(url, onestreamToken, streamType.getOsName(), searchWord, this.request.page, this.request.perPage));
                matchedCredential = Unit.INSTANCE;
            } else {
                matchedCredential = null;
            }

            if (matchedCredential == null) {
                // For example, a ONESTREAM login with a null token reaches here and reports "Do
                // not forget to pass required credential".
                IllegalStateException ex = new IllegalStateException("Do not forget to pass required credential");
                this.callback.onSdkError(ex);
            }
        }

        return Unit.INSTANCE;
    }
}
