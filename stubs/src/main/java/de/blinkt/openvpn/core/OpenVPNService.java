package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the OpenVPN core's service (de.blinkt.openvpn, served by no registry). Bound with
 * {@link #START_SERVICE} it hands out itself; it runs no VPN process, so it has no management, and
 * started with a profile it reports at once, as the core does, that no process runs.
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").setPackage(getPackageName())
                .putExtra("status", ConnectionStatus.LEVEL_NOTCONNECTED.name()).putExtra("detailstatus", "NOPROCESS"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** The management of the running VPN process: null, none runs. */
    public IOpenVPNManagement getManagement() {
        return null;
    }
}
