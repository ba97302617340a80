/*
 * Holds the active connection, config and user profile, read from the PSPrefs singleton when an
 * instance is built, and tells whether that connection uses code login. Static helpers report the
 * network transport as a digit string, format device and OS details as indented text, and build a
 * digits-only pseudo id from Build property lengths. StreamUrlBuilder gets its instance through
 * Koin and reads the connection from it for every URL it builds.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import app.api.endpoints.StringUtils;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import kotlin.text.StringsKt;

public final class AppSession {
    public ConnectionInfoModel connection;
    public ConfigModel config;
    public UserProfileModel profile;

    /**
     * The three values are read once here; after that, only the setters or direct assignment to
     * the public fields change them.
     */
    public AppSession() {
        PSPrefs prefs = PSPrefs.INSTANCE;
        connection = prefs.getConnectionModel();
        config = prefs.getConfigs();
        profile = prefs.getActivateProfile();
    }

    // "0" cellular, "1" Wi-Fi, "2" ethernet; an unknown transport gives "0", no connectivity service "1"
    public static String networkType(Context context) {
        try {
            Object systemService;
            // A null context takes the same path as a missing connectivity service and ends in
            // "1".
            if (context != null) {
                systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } else {
                systemService = null;
            }
            ConnectivityManager manager;
            if (systemService instanceof ConnectivityManager) {
                manager = (ConnectivityManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                // getActiveNetwork exists only from API 23, so older devices get "1" without the
                // network being inspected.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return "1";
                }
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (capabilities != null) {
                    // Cellular is tested before Wi-Fi, so a network that reports both transports
                    // gives "0"; null capabilities fall through to "0" as well.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "0";
                    }
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "1";
                    }
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return "2";
                    }
                }
                return "0";
            }
            return "1";
        } catch (NoSuchMethodError | Exception e) {
            // NoSuchMethodError is caught beside Exception, so a platform method missing at
            // runtime also gives "1" instead of crashing.
            return "1";
        }
    }

    public static String deviceInfo() {
        // trimIndent drops the first and last blank lines and the shared 12-space indent, giving
        // lines like "MODEL : X" and "MANUFACTURER : Y". The osInfo text is spliced in with the
        // same indent, so its SDK line is stripped too.
        return StringsKt.trimIndent("\n            MODEL : " + Build.MODEL + "\n            MANUFACTURER : " + Build.MANUFACTURER
                + "\n            " + osInfo() + "\n             ");
    }

    public static String osInfo() {
        int sdk = Build.VERSION.SDK_INT;
        // BASE_OS exists from API 23; older devices get a fixed placeholder, which begins with a
        // space. Called directly, the SDK line keeps its 12 leading spaces.
        if (sdk >= 23) {
            return "BASE_OS : " + Build.VERSION.BASE_OS + "\n            SDK : " + sdk;
        }
        return " BASE_OS | SDK ";
    }

    // Pseudo device id made of the lengths of the build properties
    public static String pseudoDeviceId() {
        try {
            // Each % 10 binds before +, so every property adds the last digit of its length as
            // text: a BOARD of length 5 and a BRAND of length 12 start the id as "3552". On
            // success the result is "35" plus twelve digits, 14 characters.
            return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10
                    + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, a null property for example, gives an empty string.
            return "";
        }
    }

    public final UserProfileModel getProfile() {
        return profile;
    }

    public final void setConnection(ConnectionInfoModel connection) {
        this.connection = connection;
    }

    public final void setProfile(UserProfileModel profile) {
        this.profile = profile;
    }

    public final ConfigModel getConfig() {
        return config;
    }

    public final ConnectionInfoModel getConnection() {
        return connection;
    }

    public final boolean isCodeLogin() {
        // Requires connection to be non-null. True only when StringUtils.isNullOrBlankOrNullText
        // rejects the code-login data and the login type is CODELOGIN; StreamUrlBuilder then
        // parses that data with Gson.
        return !StringUtils.isNullOrBlankOrNullText(connection.getCodeLoginData()) && connection.getLoginType() == PSLoginType.CODELOGIN;
    }
}
