package com.talnevex.sdk.system;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the active network from the connectivity service at each call; without the service the
 * network counts as unavailable and of UNKNOWN type.
 */
public final class NetworkInfo {

    @Nullable
    private final ConnectivityManager cm;

    public NetworkInfo(@Nullable ConnectivityManager cm) {
        this.cm = cm;
    }

    @Nullable
    private NetworkCapabilities capabilities() {
        if (cm == null) return null;
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public boolean isNetworkAvailable() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @NotNull
    public NetworkType getNetworkType() {
        NetworkCapabilities caps = capabilities();
        if (caps == null) return NetworkType.UNKNOWN;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkType.WIFI;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetworkType.CELLULAR;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkType.ETHERNET;
        return NetworkType.UNKNOWN;
    }
}
