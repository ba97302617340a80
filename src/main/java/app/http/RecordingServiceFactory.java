package app.http;

import app.api.RecordingInterface;
import app.data.TokenRefresher;

import com.dorvobex.purplesdk.sdkcore.SessionManager;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the recording service. Its paths are relative: each request goes to them under the
 * recording base URL the SessionManager holds when it is sent, with the cloud-user access token.
 */
public final class RecordingServiceFactory {
    private RecordingServiceFactory() {
    }

    public static RecordingInterface createService(UserAgentProvider userAgentProvider, SessionManager sessionManager, TokenRefresher tokenRefresher) {
        return ServiceFactory.build(ServiceFactory.client(userAgentProvider, PSPrefs.INSTANCE::getPurpleUserAccessToken).addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl base = HttpUrl.parse(sessionManager.getBaseUrl());
            String relative = request.url().toString().substring(ServiceFactory.PLACEHOLDER_BASE_URL.length());
            HttpUrl target = base != null ? base.resolve(relative) : null;
            return chain.proceed(target != null ? request.newBuilder().url(target).build() : request);
        }).build(), RecordingInterface.class);
    }
}
