/*
 * Runs the login-related PurpleSDK requests: fetching config, device activation, login with a
 * code, and cloud account login. Each method builds one request, calls execute, and posts the
 * response or the error to a LiveData that the UI observes. These LiveData are typed Any, so
 * observers must check the type to tell a response from an error. Successful activation and cloud
 * login also save a value in PrefsStore. A successful code login first syncs the connection DNS
 * and saves the resulting stream types in streamTypes, and only then posts.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.MyApplication
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.dashboard.BaseViewModel
import androidx.lifecycle.MutableLiveData

// region LoginViewModel2
class LoginViewModel2 : BaseViewModel() {

    // region fields
    private val mutableConfig = MutableLiveData<Any>()
    /**
     * Receives either the config response or the error object.
     */
    val config: LiveData<Any> = mutableConfig

    val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    private val mutableCloudLogin = MutableLiveData<Any>()
    val cloudLogin: LiveData<Any> = mutableCloudLogin

    private var mutableActivation = MutableLiveData<Any>()
    val activationCode: LiveData<Any> = mutableActivation

    /**
     * Receives the login response after the DNS sync on success, or the login error right away.
     */
    val mutableDnsResult = MutableLiveData<Any>()
    val dnsResult: LiveData<Any> = mutableDnsResult

    /**
     * Replaced with the set from syncConnectionModuleDns after each successful code login; until
     * then it is the empty set.
     */
    var streamTypes: Set<PSStreamType> = emptySet()
    // endregion

    // region load config
    fun loadConfig() {
        // The Firebase app name is read from a string resource, and the application id is the
        // running app's package name.
        PurpleSDK.getConfigFromAPI("https://config.example/player/rb/v1.json").setAppCode("YOUR_APP_CODE")
            .setFirebaseAppName(MyApplication.getRequiredInstance().getString(R.string.firebase_app_name)).setApplicationId(MyApplication.getRequiredInstance().packageName).setIsDebug(false)
            .onResponse {
                mutableConfig.post(it)
            }.onError {
                mutableConfig.post(it)
            }.execute()
    }
    // endregion

    // region activation and login
    fun activateDevice(deviceCode: String, appName: String) {
        PurpleSDK.activateDeviceLogin(deviceCode).setAppName(appName).setDeletePlaylistOnExpire(true).setDeletePlaylistOnCodeDelete(true).onResponse {
            // The device code is saved only on success, and before the response is posted, so an
            // observer that reads prefs when the post arrives finds it.
            PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, deviceCode)
            mutableActivation.post(it)
        }.onError {
            Logger2.d(TAG, "verifyDeviceCode onError- $it")
            mutableActivation.post(it)
        }.execute()
    }


    fun loginWithCode(loginCode: String) {
        // If getConnection returns null, nothing is logged and the login still goes ahead.
        PurpleSDK.getConnection()?.let { conn ->
            val live = conn.liveDns
            val epg = conn.epgDns
            val movie = conn.movieDns
            val series = conn.seriesDns
            val catchup = conn.catchupDns
            val stream247 = conn.sportGuideDns
            val domain = conn.domainUrl

            Logger2.d("VERIFY", "Current Connection")
            Logger2.d("VERIFY", "domain=$domain")
            Logger2.d("VERIFY", "live=$live")
            Logger2.d("VERIFY", "epg=$epg")
            Logger2.d("VERIFY", "movie=$movie")
            Logger2.d("VERIFY", "series=$series")
            Logger2.d("VERIFY", "catchup=$catchup")
            Logger2.d("VERIFY", "247=$stream247")
        }

        PurpleSDK.loginWithCode(loginCode).onResponse {
            Logger2.d("VERIFY", "login success")

            // The login response is posted only after the DNS sync finishes; `it` inside this
            // callback still means the login response, because the sync result is named streams.
            PurpleSDK.syncConnectionModuleDns { streams ->
                streamTypes = streams
                // streamTypes is assigned before this post, so an observer reacting to dnsResult
                // reads the new set.
                Logger2.d("VERIFY", "Posting dnsCodeResponse ")
                mutableDnsResult.post(it)
            }
        }.onError {
            Logger2.d("VERIFY", "login error = $it")
            // On error no DNS sync runs, so streamTypes keeps its earlier value.
            mutableDnsResult.post(it)
        }.execute()
    }
    // endregion

    // region cloud login
    fun loginCloudUser(userLoginRequestModel: UserLoginRequestModel) {
        // The email is saved only on success; both success and error post to cloudLogin.
        PurpleSDK.loginCloudUserViaAccount(userLoginRequestModel).onSuccessResponse { isRefreshed, it ->
            PrefsStore.put(PrefKeys.LoginUserEmail, userLoginRequestModel.email)
            mutableCloudLogin.post(it)
        }.onErrorResponse {
            mutableCloudLogin.post(it)
        }.execute()
    }
    // endregion
}
// endregion
