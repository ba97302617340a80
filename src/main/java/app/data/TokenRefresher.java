package app.data;

import app.api.endpoints.LoginUseCase;
import kotlin.jvm.functions.Function1;

import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel;
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

/**
 * Handles token refresh logic for both user and media login flows.
 *
 * <p>
 * This class refreshes expired tokens by logging in again with the stored
 * credentials from {@link PSPrefs}.
 * </p>
 */
public final class TokenRefresher {

    /**
     * Refreshes the media login token using stored credentials.
     *
     * @param refreshedToken Callback handed to the login request.
     */
    public static void refreshMediaLoginToken(Function1 refreshedToken) {
        // If the getter yields null because nothing is stored, the next line throws
        // NullPointerException.
        PMediaDataLoginCModel creds = PSPrefs.INSTANCE.getPMediaDataLoginCModel();

        // Media credentials log in by user name; the user flow below uses email instead.
        LoginUseCase.safeLet2(creds.getUserName(), creds.getPassword(), new MediaCloudLoginInvoker(refreshedToken));
    }

    /**
     * Refreshes the user login token using stored credentials.
     *
     * @param refreshedToken Callback handed to the login request.
     */
    public static void refreshUserLoginToken(Function1 refreshedToken) {
        PUserLoginCModel creds = PSPrefs.INSTANCE.getPUserLoginCModel();

        // Same flow as the media refresh, but the account is identified by email.
        LoginUseCase.safeLet2(creds.getEmail(), creds.getPassword(), new LoginInvoker(refreshedToken));
    }
}
