package app.vpn

import android.content.Context
import android.content.Intent

/**
 * Starts a VPN connection: hands the .ovpn configuration and the credentials to VpnStartActivity,
 * which asks for the VPN permission and then connects through VpnConnector.
 */
object VpnStarter {
    @JvmStatic
    fun start(context: Context, config: String, username: String?, password: String?) {
        val intent = Intent(context, VpnStartActivity::class.java)
            .putExtra(VpnStartActivity.CONFIG_EXTRA, config)
            .putExtra(VpnStartActivity.USERNAME_EXTRA, username)
            .putExtra(VpnStartActivity.PASSWORD_EXTRA, password)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
