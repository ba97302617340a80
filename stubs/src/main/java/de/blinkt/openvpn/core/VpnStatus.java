package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OpenVPN core's VpnStatus: the state of the VPN, as last reported. The stand-in
 * core never connects; the state is what the app reports through {@link #updateStateString}.
 */
public class VpnStatus {
    private static final String TAG = "VpnStatus";
    private static String lastState = "NOPROCESS";
    private static String lastStateMessage = "";
    private static int lastStateResId = 0;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    /** True from the moment a connection is asked for until the VPN is reported not connected. */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    /** The last state in words: its string resource, or its name, then its message if it has one. */
    public static synchronized String getLastCleanLogMessage(Context context) {
        String state = lastStateResId != 0 ? context.getString(lastStateResId) : lastState;
        return lastStateMessage.isEmpty() ? state : state + ": " + lastStateMessage;
    }

    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastStateMessage = message;
        lastStateResId = resId;
        lastLevel = level;
    }

    /** Logs an error given by its string resource. */
    public static void logError(int resId) {
        Log.e(TAG, "error: string resource 0x" + Integer.toHexString(resId));
    }
}
