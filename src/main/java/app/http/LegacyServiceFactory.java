package app.http;

import app.api.ClientModel;
import app.data.TokenRefresher;

import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

/**
 * Builds the cloud-user service; its requests carry the stored cloud-user access token.
 */
public final class LegacyServiceFactory {
    private LegacyServiceFactory() {
    }

    public static ClientModel createService(UserAgentProvider userAgentProvider, TokenRefresher tokenRefresher) {
        return ServiceFactory.build(ServiceFactory.client(userAgentProvider, PSPrefs.INSTANCE::getPurpleUserAccessToken).build(), ClientModel.class);
    }
}
