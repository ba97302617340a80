package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the OpenVPN core's service (de.blinkt.openvpn, served by no registry). Bound with
 * {@link #START_SERVICE} it hands out itself; it runs no VPN process, so it has no management.
 */
public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    /** The management of the running VPN process: null, none runs. */
    public IOpenVPNManagement getManagement() {
        return null;
    }
}
