package de.blinkt.openvpn.core;

import android.content.Context;

/** Stand-in for the OpenVPN core's ProfileManager: the VPN profiles, of which the stand-in core keeps none. */
public class ProfileManager {
    /** Forgets the profile last connected, so it isn't connected again at boot: the stand-in never connected one. */
    public static void setConntectedVpnProfileDisconnected(Context context) {}
}
