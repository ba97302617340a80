/*
 * Lets a login screen start account, device and playlist requests through PurpleSDK and publish
 * their results as LiveData. Each public method builds one SDK request, attaches success and error
 * callbacks, and calls execute() last. Most callbacks write into a private MutableLiveData that is
 * exposed read-only. Most holders are typed Any and get both successes and errors, so observers
 * must check the runtime type of each value. A few callbacks also write to PrefsStore before
 * publishing.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.dashboard.BaseViewModel
import app.navigation.isBlankOrNull
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceResponse
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.alletec.player.models.UpdateConnection

/**
 * The Application is kept only to read string resources and the package name for request
 * parameters.
 */
class LoginViewModel(val app: Application) : BaseViewModel() {

    /**
     * Gets the activation response, side response or error from activateDeviceLogin; only a normal
     * response also saves the activation code.
     */
    private var activateDeviceMutable = MutableLiveData<Any>()
    val activateDevice: LiveData<Any> = activateDeviceMutable

    /**
     * Public and reassignable. If another holder is assigned here later, macKeyLogin still points
     * at the first holder, so its observers would stop getting updates.
     */
    var macKeyLoginMutable: MutableLiveData<Any> = MutableLiveData<Any>()
    val macKeyLogin: LiveData<Any> = macKeyLoginMutable

    private val userIdPinLoginMutable = MutableLiveData<Any>()
    val userIdPinLogin: LiveData<Any> = userIdPinLoginMutable

    private val streamLoginMutable = MutableLiveData<Any>()
    val streamLogin: LiveData<Any> = streamLoginMutable

    private val m3uLoginMutable = MutableLiveData<Any>()
    val m3uLogin: LiveData<Any> = m3uLoginMutable

    private val userIdPinRegisterMutable = MutableLiveData<Any>()
    val userIdPinRegister: LiveData<Any> = userIdPinRegisterMutable

    private val qrCodeRegisterMutable = MutableLiveData<Any>()
    val qrCodeRegister: LiveData<Any> = qrCodeRegisterMutable

    /**
     * Public, so code outside this view model can also push values that codeLogin observers will
     * get.
     */
    val codeLoginMutable = MutableLiveData<Any>()
    val codeLogin: LiveData<Any> = codeLoginMutable

    /**
     * Public like codeLoginMutable; loginWithQrCode sends both responses and errors here.
     */
    val qrCodeLoginMutable = MutableLiveData<Any>()
    val qrCodeLogin: LiveData<Any> = qrCodeLoginMutable

    private val liveTvCountMutable = MutableLiveData<Long>()
    val liveTvCount: LiveData<Long> = liveTvCountMutable

    val sessionFlagMutable = MutableLiveData<Boolean>()
    val sessionFlag: LiveData<Boolean> = sessionFlagMutable

    val rememberMeMutable = MutableLiveData<Boolean>()
    val rememberMe: LiveData<Boolean> = rememberMeMutable

    var loadingFlag = MutableLiveData<Boolean>()

    /**
     * Holds an Int and a String together as one value; nothing in this class writes to it.
     */
    val errorInfo = MutableLiveData<Pair<Int, String>>()

    private val verifyUserLoginMutable = MutableLiveData<Any>()
    val verifyUserLogin: LiveData<Any> = verifyUserLoginMutable

    private val loginDevicesListMutable = MutableLiveData<Any>()
    val loginDevicesList: LiveData<Any> = loginDevicesListMutable

    private val deleteLoginDeviceMutable = MutableLiveData<Any>()
    val deleteLoginDevice: LiveData<Any> = deleteLoginDeviceMutable

    private val loginUsersMutable = MutableLiveData<Any>()
    val loginUsers: LiveData<Any> = loginUsersMutable

    private val cloudUserLoginMutable = MutableLiveData<Any>()
    val cloudUserLogin: LiveData<Any> = cloudUserLoginMutable

    private val cloudAccountLoginMutable = MutableLiveData<Any>()
    val cloudAccountLogin: LiveData<Any> = cloudAccountLoginMutable

    private val cloudRegisterMutable = MutableLiveData<Any>()
    val cloudRegister: LiveData<Any> = cloudRegisterMutable

    private val forgetPasswordMutable = MutableLiveData<Any>()
    val forgetPassword: LiveData<Any> = forgetPasswordMutable

    /**
     * Public, and it is the only output of loginWithDns on both its update and fresh-login paths.
     */
    val dnsLoginMutable = MutableLiveData<Any>()
    val dnsLogin: LiveData<Any> = dnsLoginMutable

    private val uploadPlaylistMutable = MutableLiveData<Any>()
    val uploadPlaylist: LiveData<Any> = uploadPlaylistMutable


    /**
     * Sends a DNS login, either as a new playlist or as an update of an existing one picked by id
     * and uid. Success and error both go to dnsLogin.
     */
    fun loginWithDns(
        userName: String,
        password: String,
        loginCode: String?,
        playlistName: String,
        dnsName: String?,
        updatePlaylist: Boolean,
        id: String?,
        uid: Long?,
        psDnsAuthType: PSDnsAuthType
    ) {
        // Shadows the parameter: an empty name such as "" is replaced by the app_name string
        // resource, while a blank name such as " " is kept as it is.
        val playlistName = playlistName.ifEmpty {
            app.getString(R.string.app_name)
        }

        Logger2.logTagMessage(
            TAG,
            "purpleXstreamLogin: uid: $uid, id: $id"
        )
        // In update mode a null uid skips the request, and dnsLogin gets no new value.
        if (updatePlaylist) {
            uid?.let {
                // The update path uses an empty string for a null loginCode and does not apply
                // dnsName or psDnsAuthType.
                PurpleSDK.dnsLogin(userName, password, loginCode ?: "")
                    .setPlaylistName(playlistName)
                    .updatePlayList(true, id, it)
                    .onResponse {
                        dnsLoginMutable.value = it
                    }.onError {
                        dnsLoginMutable.value = it
                    }.execute()
            }
        } else {
            // In this branch loginCode must be non-null, because !! throws NullPointerException
            // before any request is built.
            PurpleSDK.dnsLogin(userName, password, loginCode!!).apply {
                // A null or empty dnsName leaves the SDK's default DNS in place.
                dnsName?.let {
                    if (it.isNotEmpty())
                        setDnsName(it)
                }

                setAuthDNSType(psDnsAuthType)

                setPlaylistName(playlistName)

                onResponse {
                    dnsLoginMutable.value = it
                }

                onError {
                    dnsLoginMutable.value = it
                }

                // execute() comes after the setters and callbacks, so the request is sent with all
                // of them in place.
                execute()
            }
        }

    }

    /**
     * Sends its result to the same cloudUserLogin holder as loginCloudUser, so observers cannot
     * tell which call produced a value.
     */
    fun loginCloudUserViaAccount(userLoginRequestModel: UserLoginRequestModel) {
        PurpleSDK.loginCloudUserViaAccount(userLoginRequestModel)
            .onSuccessResponse { callId, output ->
                cloudUserLoginMutable.value = output
            }
            .onErrorResponse { error ->
                cloudUserLoginMutable.value = error
            }
            .execute()
    }

    /**
     * Fills the four registration fields in order and sends the result or the error to
     * cloudRegister.
     */
    fun registerCloudUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) {
        PurpleSDK.registerCloudUser()
            .setFirstName(firstName)
            .setLastName(lastName)
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse { callId, output ->
                cloudRegisterMutable.value = output
            }
            .onErrorResponse { error ->
                cloudRegisterMutable.value = error
            }
            .execute()
    }

    /**
     * Publishes M3U playlist results; successful results are wrapped in UpdateConnection, but
     * errors are sent unwrapped.
     */
    fun loginWithM3u(
        url: String,
        epgUrl: String,
        playlistName: String,
        updatePlaylist: Boolean,
        id: String?,
        uid: Long?,
    ) {
        if (updatePlaylist) {
            // As in loginWithDns, a null uid in update mode sends no request and publishes
            // nothing.
            uid?.let {
                PurpleSDK.m3uLogin(url).setEpgUrl(epgUrl)
                    .setPlaylistName(playlistName)
                    .updatePlayList(true, id, it).onResponse {
                        // The wrapper carries the update flag and the uid, for example
                        // UpdateConnection(true, 7, response) when uid is 7.
                        m3uLoginMutable.value = UpdateConnection(true, uid, it)
                    }.onError {
                        m3uLoginMutable.value = it
                    }.execute()
            }
        } else {
            PurpleSDK.m3uLogin(url).setEpgUrl(epgUrl)
                .setPlaylistName(playlistName).onResponse {
                    // A new login is wrapped with false and 0, so observers can tell it apart from
                    // an update.
                    m3uLoginMutable.value = UpdateConnection(false, 0, it)
                }.onError {
                    m3uLoginMutable.value = it
                }.execute()
        }
    }

    /**
     * Publishes the count delivered to the searchAndSortCount callback of the local live TV table.
     */
    fun loadLiveTvCount() {
        PurpleSDK.db.liveTv().searchAndSortCount {
            liveTvCountMutable.value = it
        }
    }

    /**
     * Logs the result or the error before publishing it, so failures show up in the logs even with
     * no observer.
     */
    fun removeLoginDevice(deviceKey: String, userId: String?) {
        PurpleSDK.deleteLoginDevice(deviceKey, userId).onSuccessResponse { callId, output ->
            Logger2.logTagMessage(
                TAG,
                "deleteLoggedDevice: " + output
            )
            deleteLoginDeviceMutable.value = output
        }.onErrorResponse { error ->
            Logger2.logTagMessage(
                TAG,
                "deleteLoggedDevice: error $error"
            )

            deleteLoginDeviceMutable.value = error
        }.execute()
    }

    /**
     * Uses the same wrapping as loginWithM3u, but uid is non-null here, so update mode always
     * sends the request.
     */
    fun loginWithOneStream(
        url: String, playListName: String,
        userName: String,
        password: String,
        updatePlaylist: Boolean,
        id: String?,
        uid: Long
    ) {
        if (updatePlaylist) {
            PurpleSDK.oneStreamLogin(url).setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .updatePlayList(true, id, uid).onResponse {
                    streamLoginMutable.value = UpdateConnection(true, uid, it)
                }.onError {
                    streamLoginMutable.value = it
                }.execute()
        } else {
            // Shares streamLogin with loginWithXstream, so one observer gets the results of both
            // login types.
            PurpleSDK.oneStreamLogin(url).setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password).onResponse {

                    streamLoginMutable.value = UpdateConnection(false, 0, it)
                }.onError {
                    streamLoginMutable.value = it
                }.execute()
        }

    }

    /**
     * Sends a password reset for the given email; the result or the error goes to forgetPassword.
     */
    fun requestPasswordReset(email: String) {
        PurpleSDK.forgetPasswordCloudUser().setEmail(email)
            .onSuccessResponse { callId, output ->
                forgetPasswordMutable.value = output
            }.onErrorResponse { error ->
                forgetPasswordMutable.value = error
            }.execute()
    }

    /**
     * Same as loginWithOneStream except that it calls the SDK's xstream entry point.
     */
    fun loginWithXstream(
        url: String, playListName: String,
        userName: String,
        password: String,
        updatePlaylist: Boolean,
        id: String?,
        uid: Long
    ) {
        if (updatePlaylist) {
            PurpleSDK.xstreamLogin(url).setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .updatePlayList(true, id, uid).onResponse {
                    streamLoginMutable.value = UpdateConnection(true, uid, it)
                }.onError {
                    streamLoginMutable.value = it
                }.execute()
        } else {
            PurpleSDK.xstreamLogin(url).setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password).onResponse {
                    streamLoginMutable.value = UpdateConnection(false, 0, it)
                }.onError {
                    streamLoginMutable.value = it
                }.execute()
        }
    }

    /**
     * Publishes the QR code login response or error unchanged to qrCodeLogin.
     */
    fun loginWithQrCode(qrCode: String) {
        PurpleSDK.qrCodeLogin(qrCode).onResponse {
            qrCodeLoginMutable.value = it
        }.onError {
            qrCodeLoginMutable.value = it
        }.execute()
    }

    /**
     * Takes no input; the SDK's registration response or error goes to qrCodeRegister.
     */
    fun registerWithQrCode() {
        PurpleSDK.qrCodeRegister().onResponse {
            qrCodeRegisterMutable.value = it
        }.onError {
            qrCodeRegisterMutable.value = it
        }.execute()
    }

     /**
      * Asks the SDK to delete the playlist when the code expires or is deleted.
      */
     fun activateDeviceLogin(deviceCode: String, appName: String) {
        PurpleSDK.activateDeviceLogin(deviceCode).setAppName(appName)
            .setDeletePlaylistOnExpire(true)
            .setDeletePlaylistOnCodeDelete(true)
            .onResponse {
                // Saves the code before publishing, so an observer that reads preferences when it
                // gets the value already sees it.
                PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, deviceCode)
                activateDeviceMutable.value = it
            }.onSideResponse {
                Logger2.logTagMessage(TAG, "verifyDeviceCode onSideResponse- $it")
                activateDeviceMutable.value = it
            }.onError {
                Logger2.logTagMessage(TAG, "verifyDeviceCode onError- $it")
                activateDeviceMutable.value = it
            }.execute()
    }

    /**
     * userId and pin may be null and are passed to the SDK unchanged.
     */
    fun verifyUserLogin(deviceKey: String, userId: String?, pin: String?) {
        PurpleSDK.verifyUserLogin(deviceKey, userId, pin).onSuccessResponse { callId, output ->
            verifyUserLoginMutable.value = output
        }.onErrorResponse { error ->
            verifyUserLoginMutable.value = error
        }.execute()
    }

    /**
     * Publishes only the device list, not the whole response.
     */
    fun fetchLoginDevices(usedId: String) {
        PurpleSDK.fetchLoginDevicesList(usedId).onSuccessResponse { callId, output ->
            Logger2.logTagMessage(
                TAG,
                "fetchLoginDevicesList: " + output
            )
            // A success output that is not a GetLoginDeviceResponse is logged but never published.
            if (output is GetLoginDeviceResponse) {
                // Missing data becomes an empty list, so observers get a List rather than null.
                val response: List<LoginDeviceData> = output.data ?: emptyList()
                loginDevicesListMutable.value = response
            }
        }.onErrorResponse { error ->
            loginDevicesListMutable.value = error
        }.execute()
    }

    /**
     * The flag picks between two SDK entry points; both send their result or error to codeLogin.
     */
    fun loginWithCode(useCodeLogin: Boolean, loginCode: String) {
        Logger2.logTagMessage("REBRAND", "Login Code received")
        if (useCodeLogin){
            // The code login path attaches the app_name string as the app name.
            PurpleSDK.codeLogin(loginCode)
                .setAppName(app.getString(R.string.app_name))
                .onResponse {
                    codeLoginMutable.value = it
                }.onError {
                    codeLoginMutable.value = it
                }.execute()
        }
        else{
            PurpleSDK.loginWithCode(loginCode).onResponse {
                codeLoginMutable.value = it
            }.onError {
                codeLoginMutable.value = it
            }.apply {
                // When the check passes, the app code, the package name (as application id) and a
                // non-debug flag are attached before execute().
                if (!"YOUR_APP_CODE".isBlankOrNull()) {
                    setAppCode("YOUR_APP_CODE")
                    setApplicationId(app.packageName)
                    setIsDebug(false)
                }
            }.execute()
        }

    }

    /**
     * Uploads the given connection model and sends the output or the error to uploadPlaylist.
     */
    fun uploadPlaylist(model: ConnectionInfoModel) {
        PurpleSDK.uploadPlaylistToCloud().setConnectionInfoModel(model)
            .onSuccessResponse { callId, output ->
                uploadPlaylistMutable.value = output
            }.onErrorResponse { error ->
                uploadPlaylistMutable.value = error
            }.execute()
    }

    /**
     * Saves whether the device is activated, true on response and false on error, before
     * publishing the value.
     */
    fun loginWithMacKey(macKey: String, appName: String, fromWhere: String) {
        PurpleSDK.macKeyLogin(macKey)
            .setAppName(appName)
            .onResponse {
                PrefsStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, true)
                macKeyLoginMutable.value = it
            }.onError {
                PrefsStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, false)
                macKeyLoginMutable.value = it
            }.execute()
    }

    /**
     * Publishes the user id and PIN login response or error to userIdPinLogin.
     */
    fun loginWithUserIdPin(id: String, pin: String) {
        PurpleSDK.userIdPinLogin(id, pin).onResponse {
            userIdPinLoginMutable.value = it
        }.onError {
            userIdPinLoginMutable.value = it
        }.execute()
    }

    /**
     * Lists the users linked to the device key; the output or the error goes to loginUsers.
     */
    fun loadLoginUsers(deviceKey: String, userId: String?) {
        PurpleSDK.getLoginUsersViaDeviceKey(deviceKey, userId).onSuccessResponse { callId, output ->
            loginUsersMutable.value = output
        }.onErrorResponse { error ->
            loginUsersMutable.value = error
        }.execute()
    }

    /**
     * Publishes the user id and PIN registration response or error to userIdPinRegister.
     */
    fun registerWithUserIdPin(id: String, pin: String) {
        PurpleSDK.userIdPinRegister(id, pin).onResponse {
            userIdPinRegisterMutable.value = it
        }.onError {
            userIdPinRegisterMutable.value = it
        }.execute()
    }

    /**
     * Uses postValue, which can be called from any thread, unlike the value assignments used
     * elsewhere, which must run on the main thread.
     */
    fun loginCloudUser(userLoginRequestModel: UserLoginRequestModel) {
        PurpleSDK.loginCloudUser(userLoginRequestModel).onSuccessResponse { callId , output ->
            cloudUserLoginMutable.postValue(output)
        }.onErrorResponse {
            cloudUserLoginMutable.postValue(it)
        }.execute()
    }

    /**
     * Calls the same SDK method as loginCloudUser but posts to cloudAccountLogin, so the two
     * callers get separate streams of results.
     */
    fun loginCloudAccountUser(userLoginRequestModel: UserLoginRequestModel) {
        PurpleSDK.loginCloudUser(userLoginRequestModel).onSuccessResponse { callId , output ->
            cloudAccountLoginMutable.postValue(output)
        }.onErrorResponse {
            cloudAccountLoginMutable.postValue(it)
        }.execute()
    }
}
