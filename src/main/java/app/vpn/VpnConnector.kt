package app.vpn

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import de.blinkt.openvpn.core.OpenVPNService
import java.io.File

/**
 * Connects the VPN once the user allowed it: writes the profile (the .ovpn configuration) and
 * starts the OpenVPN service with it and the credentials.
 */
object VpnConnector {
    const val PROFILE_FILE = "vpn_profile.ovpn"

    @JvmStatic
    @Throws(RemoteException::class)
    fun startVpn(context: Context, config: String?, username: String?, password: String?) {
        if (config.isNullOrBlank()) throw RemoteException("no VPN configuration")
        val profile = File(context.filesDir, PROFILE_FILE)
        profile.writeText(config)
        val intent = Intent(context, OpenVPNService::class.java)
            .setAction(OpenVPNService.START_SERVICE)
            .putExtra("profile", profile.absolutePath)
            .putExtra(VpnStartActivity.USERNAME_EXTRA, username)
            .putExtra(VpnStartActivity.PASSWORD_EXTRA, password)
        context.startService(intent)
    }
}
