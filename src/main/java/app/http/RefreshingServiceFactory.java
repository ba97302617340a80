package app.http;

import app.api.SecondaryModel;
import app.data.TokenRefresher;

import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

/**
 * Builds the media-management service; its requests carry the stored media access token.
 */
public final class RefreshingServiceFactory {
    private RefreshingServiceFactory() {
    }

    public static SecondaryModel createService(UserAgentProvider userAgentProvider, TokenRefresher tokenRefresher) {
        return ServiceFactory.build(ServiceFactory.client(userAgentProvider, PSPrefs.INSTANCE::getPurpleMediaAccessToken).build(), SecondaryModel.class);
    }
}
