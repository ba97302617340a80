/*
 * Takes a one-time snapshot of the device when it is constructed: an anonymous ID from the data
 * store, OS and device details from Build, and the app's package name and version. The getters
 * return these cached values unchanged. Network availability and network type are instead passed
 * through to NetworkInfo on each call. The data store must be usable during construction, since a
 * new ID may be written to it.
 */
package com.talnevex.sdk.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Provides access to system information including network, OS, device, and package info.
 *
 * Thread-safe for reading, with synchronized anonId generation.
 *
 * @param context Application context
 * @param dataStore Data store for persisting anonId
 */
public final class SystemInfoProvider {

    @NotNull
    private final NetworkInfo networkInfo;

    @NotNull
    private final SystemInfo systemInfo;

    @NotNull
    private final PackageInfo packageInfo;

    @NotNull
    private final String anonId;

    public SystemInfoProvider(@NotNull Context context, @NotNull IDataStore dataStore) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkInfo = new NetworkInfo(cm);
        // A stored ID is reused when present, so every provider built on the same store reports
        // the same ID once one has been saved.
        this.anonId = ensureAnonId(dataStore);

        PackageManager pm = context.getPackageManager();
        // A device with the leanback feature is classed as TV; a null PackageManager falls back to
        // Mobile.
        boolean isTv = pm != null && pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);

        OSInfo osInfo = new OSInfo(Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
        // ABIs are joined with a comma and space, with no truncation, for example "arm64-v8a,
        // armeabi-v7a".
        DeviceInfo deviceInfo = new DeviceInfo(
                Build.MODEL,
                Build.BRAND,
                Build.DEVICE,
                ArraysKt.joinToString(Build.SUPPORTED_ABIS, ", ", "", "", -1, "...", null),
                isTv ? DeviceType.TV : DeviceType.Mobile
        );
        this.systemInfo = new SystemInfo(osInfo, deviceInfo);

        PackageManager pkgManager = context.getPackageManager();
        if (pkgManager == null) {
            this.packageInfo = new PackageInfo("", "");
        } else {
            String pkgName = context.getPackageName();
            if (pkgName == null) pkgName = "";
            String versionName = "";
            // A failed lookup or a null versionName leaves the version as an empty string instead
            // of failing construction.
            try {
                versionName = pkgManager.getPackageInfo(pkgName, 0).versionName;
                if (versionName == null) versionName = "";
            } catch (Exception ignored) {}
            this.packageInfo = new PackageInfo(pkgName, versionName);
        }
    }

    /** Thread-safe generation/retrieval of anonId. */
    private String ensureAnonId(IDataStore dataStore) {
        synchronized (this) {
            String id = dataStore.getAnonId();
            // A blank ID, including one of only whitespace, is replaced by a fresh random UUID,
            // which is saved before it is returned.
            if (StringsKt.isBlank(id)) {
                id = UUID.randomUUID().toString();
                dataStore.storeAnonId(id);
            }
            return id;
        }
    }

    @NotNull
    public String getAnonId() {
        return anonId;
    }

    /** Current network availability. */
    public boolean getNetworkAvailable() {
        return networkInfo.isNetworkAvailable();
    }

    /** Current network type. */
    @NotNull
    public NetworkType getNetworkType() {
        return networkInfo.getNetworkType();
    }

    /** Cached package information. */
    @NotNull
    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /** Cached system information snapshot. */
    @NotNull
    public SystemInfo getSystemInfo() {
        return systemInfo;
    }


}
