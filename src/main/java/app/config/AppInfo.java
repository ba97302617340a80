/*
 * Holds app identity values with preset defaults and writes them into a caller's map as strings.
 */
package app.config;

import android.app.Application;

import java.util.HashMap;

public final class AppInfo {
    public Application application;
    public String appName = "Purple";
    public String appVersion = "00.00";
    public String buildNumber = "00";
    public String packageId = "com.example.Purple";
    public String deviceType = "TV";
    public String language = "English";
    public boolean userConsent = true;

    /**
     * Overwrites any existing entries under these six keys, and the application field is never
     * written. With the defaults, VERSION_NAME becomes "00.00(00)".
     */
    public final void populateParams(HashMap<String, String> hashMap) {
        hashMap.put("DEVICE_TYPE", this.deviceType);
        hashMap.put("LANGUAGE", this.language);
        hashMap.put("PACKAGE", this.packageId);
        hashMap.put("VERSION_NAME", this.appVersion + "(" + this.buildNumber + ")");
        hashMap.put("NAME", this.appName);
        hashMap.put("USER_CONSENT", this.userConsent ? "true" : "false");
    }
}
