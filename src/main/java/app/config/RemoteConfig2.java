/*
 * Value object for remote configuration settings: a config URL, an application name, code and id,
 * and a debug flag. Equality and hashing compare every field.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfig2 {
    public String configUrl;

    public String appName;

    public String appCode;

    public String applicationId;

    public boolean debug;

    public RemoteConfig2(String hConfigUrl, String hAppName, String hAppCode, String hApplicationId, boolean hIsDebug) {
        this.configUrl = hConfigUrl;
        this.appName = hAppName;
        this.appCode = hAppCode;
        this.applicationId = hApplicationId;
        this.debug = hIsDebug;
    }

    /**
     * Leaves every string null and debug false until the public fields are assigned.
     */
    public RemoteConfig2() {
    }

    /**
     * configUrl has no getter, so it is read through the public field.
     */
    public String getAppName() {
        return appName;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteConfig2)) return false;

        RemoteConfig2 that = (RemoteConfig2) o;
        if (!Intrinsics.areEqual(this.configUrl, that.configUrl)) return false;
        if (!Intrinsics.areEqual(this.appName, that.appName)) return false;
        if (!Intrinsics.areEqual(this.appCode, that.appCode)) return false;
        if (!Intrinsics.areEqual(this.applicationId, that.applicationId)) return false;
        // debug is compared as a primitive, while the strings go through the null-safe areEqual.
        if (!(debug == that.debug)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = configUrl == null ? 0 : configUrl.hashCode();
        result = result * 31 + (appName == null ? 0 : appName.hashCode());
        result = result * 31 + (appCode == null ? 0 : appCode.hashCode());
        result = result * 31 + (applicationId == null ? 0 : applicationId.hashCode());
        // debug adds 1 or 0 as the last term, so two configs that differ only in debug hash
        // exactly 1 apart.
        result = result * 31 + (debug ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names (hConfigUrl and so on) and the name
        // PSRemoteConfigurations.
        return "PSRemoteConfigurations(hConfigUrl=" + configUrl + ", hAppName=" + appName + ", hAppCode=" + appCode + ", hApplicationId=" + applicationId + ", hIsDebug=" + debug + ")";
    }

}
