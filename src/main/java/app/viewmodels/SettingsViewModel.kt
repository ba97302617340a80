package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/**
 * The settings screen's own requests: signing the cloud user out of this session, signing a
 * device out of the account, and the VPN server list. Each result is posted as the SDK's reply
 * or its error object, so observers check the type.
 */
class SettingsViewModel : BaseViewModel() {

    private val logoutMutable = MutableLiveData<Any?>()
    private val vpnMutable = MutableLiveData<Any?>()

    /** The sign-out result: true once the session is reset, the server's reply, or the error. */
    fun logoutEvents(): LiveData<Any?> = logoutMutable

    /** The VPN list, or the error that came instead. */
    fun vpnEvents(): LiveData<Any?> = vpnMutable

    /** Signs the cloud user out; the saved playlists and the local profile stay. */
    fun resetSession() {
        PurpleSDK.db.logoutCloudUser(true, true) {
            logoutMutable.post(true)
        }
    }

    /** Signs the device with this key out of the account. */
    fun logoutDevice(deviceKey: String, password: String?) {
        PurpleSDK.deleteLoginDevice(deviceKey, password)
            .onSuccessResponse { _, message -> logoutMutable.post(message) }
            .onErrorResponse { error -> logoutMutable.post(error) }
            .execute()
    }

    fun fetchVpnList(url: String) {
        PurpleSDK.getVpnList(url)
            .onResponse { vpnMutable.post(it) }
            .onError { vpnMutable.post(it) }
            .execute()
    }
}
