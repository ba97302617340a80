/*
 * Runs the SDK's logins. Each nested builder copies its credentials into a new PsConfigurations,
 * creates a fresh PSLoginRequest, sets that request's listeners and calls the private init, which
 * branches on psLoginType. A branch either checks its required values with LoginUseCase.safeLet
 * and hands this request to a handler object, or sends an HTTP call itself and parses the reply in
 * an SdkCallback. Results reach the caller as an Int level through successListenerCall, which runs
 * on the main looper, or as a PSError through ErrorDispatcher with a numeric code. The MAC key and
 * activate-device flows verify first and then fetch the playlist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.epg.handleQrLogin
import app.epg.ChannelListJob
import androidx.room.RoomSQLiteQuery
import app.epg.StreamRepository
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import app.config.AppInfo
import app.config.AppSession
import app.config.PsConfigurations
import app.data.DnsInfoModel
import app.data.MapCollector
import app.data.PlaylistRequestHandler
import app.data.SdkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import app.api.endpoints.addPlaylistsUrl
import app.api.endpoints.codeRequestBody
import app.api.endpoints.LoginUseCase
import app.api.endpoints.StringUtils
import java.io.InputStream
import kotlin.DeprecationLevel
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream

/**
 * Each builder's execute creates its own instance, so the three listener fields and the lazily
 * resolved dependencies belong to one login attempt. The public methods below are reachable from
 * the handler objects that init constructs with this instance.
 */
class PSLoginRequest : KoinComponent {

    /**
     * Resolved from Koin on first access. It backs the connection update in
     * applyModuleDnsFromModel and the blocking playlist count in addCloudSyncUserPlaylist.
     */
    val psDatabase: PSDatabase by lazy {
        getKoin().get()
    }

    /**
     * Sends every direct login call here. Watch the argument order: sendGet takes the callback
     * first and then the URL, while sendPost takes the URL, the body, a null, and then the
     * callback.
     */
    val psApiRepository: SdkRepository by lazy {
        getKoin().get()
    }

    /**
     * Its scope runs the MapCollector that posts a user playlist to the cloud account.
     */
    val psCloudPlaylistApiRepository: PlaylistRequestHandler by lazy {
        getKoin().get()
    }

    /**
     * Provides switchPlaylist for the XSTREAM and ONESTREAM types and saveConnection for
     * code-based replies. Its scope also runs ChannelListJob and handleQrLogin.
     */
    val psAuthData: StreamRepository by lazy {
        getKoin().get()
    }

    /**
     * Holds the endpoint config read when URLs are chosen, and the mutable connection that
     * applyModuleDnsFromModel edits. The builders touch it before init runs in order to pick a
     * baseUrl.
     */
    val psData: AppSession by lazy {
        getKoin().get()
    }
    /**
     * Receives the TYPE parameter map in successListenerCall before each success is delivered.
     */
    val psCountlyEvent: AppInfo by lazy {
        getKoin().get()
    }

    /**
     * The SupervisorJob keeps a failed database or callback coroutine from cancelling its
     * siblings. Dispatchers.IO moves Room writes and some listener dispatches off the caller's
     * thread.
     */
    @JvmField val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set by execute before init runs, because several branches invoke it synchronously, before
     * any request leaves. If it is null, failures are dropped without notice.
     */
    @JvmField var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * Called through successListenerCall, which makes sure it runs on the main looper. The Int
     * level it receives is 1 or 2 from addCloudSuccess, or whatever the save and playlist jobs
     * return.
     */
    @JvmField var hSuccessListener: ((Int) -> Unit)? = null
    /**
     * Set by ActivateDeviceLoginBuilder. activateDeviceLogin posts the raw verify reply to it on
     * the main looper.
     */
    @JvmField var hSideResponseListener: ((Any?) -> Unit)? = null

    /**
     * Every branch ends in exactly one of three ways: it delegates to a handler, it starts a
     * request, or it reports a PSError. A null result from safeLet is treated as missing
     * credentials and produces code 6 with the "required credential" message.
     */
    private fun init(psConfigurations: PsConfigurations) {
        when (psConfigurations.psLoginType) {
            // XSTREAM and ONESTREAM share one path. No credential check happens here;
            // LoginCallback receives both this request and the configuration.
            PSLoginType.XSTREAM, PSLoginType.ONESTREAM -> {
                //make login_api call once the playlist name is checked
                psAuthData.switchPlaylist(psConfigurations.playlistName, LoginCallback(this, psConfigurations))
            }

            PSLoginType.M3U -> {
                // Both baseUrl and playlistName go to safeLet. An M3U builder that never called
                // setPlaylistName passes null as the name.
                if (LoginUseCase.safeLet(
                        psConfigurations.baseUrl,
                        psConfigurations.playlistName,
                        PlaylistLoginAction(this, psConfigurations)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.MAC_KEY -> {
                // ipAddress falls back to an empty string, so a missing IP is still sent as an
                // empty ip_address field rather than blocking the login. Only macKey and appName
                // must be present.
                if (LoginUseCase.safeLet(
                        psConfigurations.macKey,
                        psConfigurations.appName
                    ) { macKey, appName ->
                        mackeyLogin(psConfigurations, psConfigurations.ipAddress.orEmpty(), macKey, appName)
                    } == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.ACTIVATE_DEVICE -> {
                // Here loginCode holds the device code. The macKey is passed with orEmpty, so a
                // null key becomes "".
                if (LoginUseCase.safeLet(
                        psConfigurations.loginCode,
                        psConfigurations.appName
                    ) { deviceCode, appName ->
                        activateDeviceLogin(
                            psConfigurations,
                            psConfigurations.ipAddress.orEmpty(),
                            deviceCode,
                            appName,
                            psConfigurations.macKey.orEmpty()
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.LOGIN_WITH_CODE -> {
                // The code is read into a local so the null check smart-casts it for the URL
                // concatenation below.
                val loginCode = psConfigurations.loginCode
                if (loginCode != null) {
                    //get endPoints
                    psApiRepository.sendGet(
                        object : SdkCallback {
                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            }

                            // Transport failures forward the throwable with code 1.
                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.let {
                                    ErrorDispatcher.dispatch(t, 1, it)
                                }
                            }

                            override fun onSdkResponse(response: Any?) {
                                // Only a String reply is saved. Any other type, including null,
                                // falls through to code 2.
                                val responseAsString = response as? String
                                if (responseAsString != null) {
                                    // The reply text is stored as the connection. The Int that
                                    // saveConnection returns becomes the success level.
                                    psAuthData.saveConnection(responseAsString, psConfigurations, false, null, null, null) { result: Int ->
                                        successListenerCall(result, psConfigurations)
                                    }
                                    return
                                }
                                hErrorListener?.let {
                                    ErrorDispatcher.dispatch(null, 2, it)
                                }
                            }

                            // The remaining SdkCallback methods are left empty. This flow reacts
                            // only to onSdkResponse and onSdkError.
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {
                            }

                            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                            }

                            override fun onSdkToken(token: String) {
                            }

                            override fun onSdkVpnResponse(vpn: VpnModel) {
                            }
                        },
                        psData.config.app_api_endpoint + loginCode
                    )
                } else {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.DNS_LOGIN -> {
                // All four values, including dnsAuthType, go to safeLet. The builder always fills
                // dnsAuthType, so the credentials and the reseller code decide whether the login
                // proceeds.
                if (LoginUseCase.safeLet(
                        psConfigurations.username,
                        psConfigurations.password,
                        psConfigurations.reSellerCode,
                        psConfigurations.dnsAuthType,
                        DnsAuthCallback(psConfigurations, this)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.USER_ID_PIN_REGISTER -> {
                // The register and plain user-ID/PIN types check the same three values but use
                // different handlers. Their baseUrl also differs, because UserIdPinBuilder picks
                // it.
                if (LoginUseCase.safeLet(
                        psConfigurations.baseUrl,
                        psConfigurations.userId,
                        psConfigurations.userPin,
                        LoginRequestSender(this, psConfigurations)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.USER_ID_PIN -> {
                // RemoteLoginCallback handles the plain login. UserIdPinBuilder points baseUrl at
                // onlineLogin for this type.
                if (LoginUseCase.safeLet(
                        psConfigurations.baseUrl,
                        psConfigurations.userId,
                        psConfigurations.userPin,
                        RemoteLoginCallback(this, psConfigurations)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.QR_CODE -> {
                // QR_CODE needs a scanned code and a baseUrl. QrCodeLoginBuilder sets baseUrl to
                // onlineLogin for this type.
                if (LoginUseCase.safeLet(
                        psConfigurations.baseUrl,
                        psConfigurations.loginCode,
                        QrLoginHandler(this, psConfigurations)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.QR_CODE_REGISTER -> {
                val baseUrl = psConfigurations.baseUrl
                // The register variant needs no code from the caller. It posts codeRequestBody()
                // to baseUrl to obtain one.
                if (baseUrl != null) {
                    //get code
                    psApiRepository.sendPost(
                        baseUrl,
                        codeRequestBody(),
                        null,
                        object : SdkCallback {
                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            }

                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.let {
                                    ErrorDispatcher.dispatch(t, 1, it)
                                }
                            }

                            override fun onSdkResponse(response: Any?) {
                                // The raw response is passed to handleQrLogin without a String
                                // check: it keeps the reply's url and code in the config, which
                                // the QR screen shows; a reply without them is error code 2.
                                psAuthData.scope.launch {
                                    // handleQrLogin runs inside psAuthData.scope, so the success
                                    // and error listeners are reached from that scope. The success
                                    // level here is always 1.
                                    handleQrLogin(response, psApiRepository) { ok ->
                                        if (ok) successListenerCall(1, psConfigurations)
                                        else hErrorListener?.let { ErrorDispatcher.dispatch(null, 2, it) }
                                    }
                                }
                            }

                            override fun onSdkResponseInInputStream(inputStream: InputStream) {
                            }

                            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                            }

                            override fun onSdkToken(token: String) {
                            }

                            override fun onSdkVpnResponse(vpn: VpnModel) {
                            }
                        })
                } else {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            PSLoginType.CODELOGIN -> {
                // Same required values as QR_CODE, but LoginCodeSubmitter submits them.
                if (LoginUseCase.safeLet(
                        psConfigurations.baseUrl,
                        psConfigurations.loginCode,
                        LoginCodeSubmitter(this, psConfigurations)
                    ) == null
                ) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                }
            }

            else -> {
                // Any other type, and also a null psLoginType, reaches this branch and reports
                // code -1.
                hErrorListener?.let {
                    ErrorDispatcher.dispatch(null, -1, it)
                }
            }
        }
    }

    /**
     * Each blank or null DNS value becomes "". For example, an mLiveDns of "  " stores "" and an
     * mEpgDns of "epg" stays "epg". The fields change in memory at once; the database write
     * happens later.
     */
    fun applyModuleDnsFromModel(dnsModel: DnsModel) {
        // blank values are stored as empty strings
        psData.connection.liveDns = dnsModel.mLiveDns.takeUnless { it.isNullOrBlank() }.orEmpty()
        psData.connection.epgDns = dnsModel.mEpgDns.takeUnless { it.isNullOrBlank() }.orEmpty()
        psData.connection.movieDns = dnsModel.mMovieDns.takeUnless { it.isNullOrBlank() }.orEmpty()
        psData.connection.seriesDns = dnsModel.mSeriesDns.takeUnless { it.isNullOrBlank() }.orEmpty()
        psData.connection.catchupDns =
            dnsModel.mCatchupDns.takeUnless { it.isNullOrBlank() }.orEmpty()
        psData.connection.sportGuideDns =
            dnsModel.mSportGuideDns.takeUnless { it.isNullOrBlank() }.orEmpty()

        // The coroutine reads psData.connection when it runs, so it persists the object as it is
        // at that moment, not a snapshot taken at this call.
        dbScope.launch {
            psDatabase.connectionInfoDao().updateConnection(psData.connection)
        }
    }

    /**
     * Every success path in this class ends here. The analytics params are filled first, then the
     * listener is invoked on the main looper, either directly or through a posted Handler.
     */
    fun successListenerCall(level: Int, psConfigurations: PsConfigurations) {
        // For XSTREAM the map becomes {"TYPE": "XSTREAM"}. A null login type leaves the map empty.
        val requestTypeName = psConfigurations.psLoginType?.name
        val params = HashMap<String, String>()
        if (requestTypeName != null) {
            params["TYPE"] = requestTypeName
        }
        psCountlyEvent.populateParams(params)
        // On the main thread, as the listeners (view models) set LiveData values.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) hSuccessListener?.invoke(level)
        else android.os.Handler(android.os.Looper.getMainLooper()).post { hSuccessListener?.invoke(level) }
    }

    /**
     * This is step one of the MAC key login: verify the key. Step two, fetchMacKeyPlaylist, runs
     * only after the reply reports success.
     */
    fun mackeyLogin(
        psConfigurations: PsConfigurations, ipAddress: String, macKey: String, appName: String) {
        //get MAC ID
        val macId = AppSession.pseudoDeviceId()
        // Stored before the request because fetchMacKeyPlaylist passes psConfigurations.macAddress
        // to safeLet. Without this line the builder's null value would remain.
        psConfigurations.macAddress = macId
        // Dev mode uses a fixed development endpoint. Otherwise the verifyDevice URL comes from
        // the session config.
        val url = if (PurpleSDK.isDevModeOn()) "https://dev.login.streamapp.example/api/verifyDeviceCode" else psData.config.verifyDevice
        val deviceType = AppSession.deviceInfo()
        // The form sends the same pseudo device ID as both mac_address and mac_id, together with
        // this network type, the device info, the IP, the platform, the app name and the key.
        val macType = AppSession.networkType(PurpleSDK.sdkContext)
        //post call
        psApiRepository.sendPost(
            url,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mac_type", macType)
                .addFormDataPart("mac_address", macId).addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", deviceType).addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", appName).addFormDataPart("mac_id", macId)
                .addFormDataPart("mac_key", macKey).build(),
            null,
            object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                }

                // Failures are reported with code 1 and the throwable.
                override fun onSdkError(t: Throwable) {
                    hErrorListener?.let {
                        ErrorDispatcher.dispatch(t, 1, it)
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    // The reply goes through AutoDeleteFileInputStream.textOf before the String
                    // check. This shadows the parameter, so the later lines see the converted
                    // value.
                    val response = AutoDeleteFileInputStream.textOf(response)
                    val result = response as? String
                    if (result != null) {
                        // Status 1 continues to the playlist fetch. Any other status reports code
                        // 0 with no throwable.
                        val onCallback: (Int) -> Unit = { status ->
                            if (status == 1) {
                                fetchMacKeyPlaylist(psConfigurations)
                            } else {
                                hErrorListener?.let {
                                    ErrorDispatcher.dispatch(null, 0, it)
                                }
                            }
                        }
                        // the key is accepted only when the response reports "success": true
                        try {
                            // Text that StringUtils rejects skips JSON parsing and counts as a
                            // rejection.
                            if (!StringUtils.isNullOrBlankOrNullText(result)) {
                                val responseObject = JSONObject(result)
                                // {"success": true} gives 1. {} gives 0 because has() is false.
                                // {"success": "yes"} makes getBoolean throw, and the catch below
                                // turns that into 0.
                                if (responseObject.has("success") && responseObject.getBoolean("success")) {
                                    onCallback(1)
                                    return
                                }
                                onCallback(0)
                                return
                            }
                            onCallback(0)
                            return
                        } catch (e: Exception) {
                            // Malformed JSON also yields status 0, so a parse failure and a
                            // refused key reach the caller the same way, as code 0.
                            onCallback(0)
                            return
                        }
                    }
                    // Reached when the converted reply is not a String.
                    hErrorListener?.let {
                        ErrorDispatcher.dispatch(null, 2, it)
                    }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {
                }

                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                }

                override fun onSdkToken(token: String) {
                }

                override fun onSdkVpnResponse(vpn: VpnModel) {
                }
            })
    }

    /**
     * Both macAddress (filled in mackeyLogin) and macKey must be present. This is why the two
     * steps must run in this order.
     */
    fun fetchMacKeyPlaylist(psConfigurations: PsConfigurations) {
        if (LoginUseCase.safeLet(
                psConfigurations.macAddress,
                psConfigurations.macKey,
                MacKeyPlaylistFetcher(this, psConfigurations)
            ) == null
        ) {
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
        }
    }

    /**
     * XSTREAM, ONESTREAM and DNS_LOGIN report level 2. Every other type, including a null type,
     * reports level 1. For example, an M3U login reaches the listener with 1.
     */
    fun addCloudSuccess(psConfigurations: PsConfigurations) {
        when (psConfigurations.psLoginType) {
            PSLoginType.XSTREAM, PSLoginType.ONESTREAM, PSLoginType.DNS_LOGIN -> {
                successListenerCall(2, psConfigurations)
            }

            else -> {
                successListenerCall(1, psConfigurations)
            }
        }
    }

    /**
     * Adds the playlist described by infoJsonObject to the cloud account. Each path ends in
     * addCloudSuccess, so the caller is told of success even when the sync is skipped or fails.
     */
    fun addCloudSyncUserPlaylist(
        infoJsonObject: Map<String, String>,
        psConfigurations: PsConfigurations
    ) {
        //check if user has already 5 playlist with playlist id
        val countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
            0
        )
        // The count below runs synchronously on the calling thread. This Room check rejects
        // calling it from inside a suspending transaction.
        psDatabase.assertNotSuspendingTransaction()
        // The query runs without cancellation signal or observer; the count is the cursor's first
        // column.
        val cursor = androidx.room.util.query(psDatabase, countQuery, false, null)
        // finally closes the cursor and returns the pooled RoomSQLiteQuery even if reading the
        // count throws. An empty cursor counts as 0.
        val countPlaylistWithPlaylistId = try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            countQuery.release()
        }
        // With 5 or more rows that have both a playlistId and a userId, a new playlist, marked by
        // the absence of "playlist_id", is not synced. With 4 rows, or when the map carries a
        // "playlist_id", the sync proceeds.
        if (countPlaylistWithPlaylistId >= 5L && !infoJsonObject.containsKey("playlist_id")) {
            dbScope.launch {
                addCloudSuccess(psConfigurations)
            }
            return
        }
        // Dev mode uses a fixed development endpoint. Otherwise the URL is built from
        // PurpleSDK.purpleUserBaseUrl.
        val addPlaylistUrl = if (PurpleSDK.isDevModeOn()) "https://dev.login.streamapp.example/api/add-playlists" else addPlaylistsUrl(
            PurpleSDK.purpleUserBaseUrl
        )
        // Neither outcome reaches hErrorListener. A failed sync still reports success, with the
        // level chosen by addCloudSuccess.
        val syncListener = object : DataListener {
            override fun onSdkError(t: Throwable) {
                //did not make sync success explicitly
                addCloudSuccess(psConfigurations)
            }

            // Here the success report is moved onto dbScope, while onSdkError above reports on the
            // thread that called it.
            override fun onSdkResponse(response: Any?) {
                dbScope.launch {
                    addCloudSuccess(psConfigurations)
                }
            }

            override fun onSdkToken(token: String) {
            }
        }
        // The map, the URL and the listener are handed to MapCollector inside the cloud
        // repository's scope, so this method returns before the sync finishes.
        psCloudPlaylistApiRepository.scope.launch {
            MapCollector(psCloudPlaylistApiRepository, addPlaylistUrl, infoJsonObject, syncListener).collectMap()
        }
    }

    /**
     * Reports success without any network sync, launched on dbScope like the other cloud-success
     * paths.
     */
    fun updateLocalUserPlaylist(psConfigurations: PsConfigurations) {
        dbScope.launch {
            addCloudSuccess(psConfigurations)
        }
    }

    /**
     * This is step one of device activation: verify the device code. On success it notifies the
     * side listener and then calls fetchActivateDeviceList.
     */
    fun activateDeviceLogin(
        psConfigurations: PsConfigurations, ipAddress: String, deviceCode: String, appName: String, macKey: String) {
        //request activate device
        val url = if (PurpleSDK.isDevModeOn())
            "https://dev.login.streamapp.example/api/verifyDeviceCode"
        else
            psData.config.verifyDevice
        // The pseudo device ID is sent as mac_address but, unlike mackeyLogin, it is not stored in
        // psConfigurations.
        val macAddress = AppSession.pseudoDeviceId()
        val deviceType = AppSession.deviceInfo()
        val macType = AppSession.networkType(PurpleSDK.sdkContext)
        // The form carries device_code, the network type, the pseudo device ID, the IP, the device
        // info, the platform and the app name.
        psApiRepository.sendPost(
            url,
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("device_code", deviceCode)
                .addFormDataPart("mac_type", macType)
                .addFormDataPart("mac_address", macAddress).addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", deviceType).addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", appName).build(),
            null, object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                }

                // In this flow, failures are dispatched from a dbScope coroutine on the IO
                // dispatcher, not on the thread of the callback.
                override fun onSdkError(t: Throwable) {
                    dbScope.launch {
                        hErrorListener?.let {
                            ErrorDispatcher.dispatch(t, 1, it)
                        }
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    // As in mackeyLogin, the reply is converted through textOf before the String
                    // check.
                    val response = AutoDeleteFileInputStream.textOf(response)
                    val result = response as? String
                    if (result != null) {
                        // Status 1 continues the flow. Status 0 turns the message into a Throwable
                        // and routes it through this callback's own onSdkError, so it is reported
                        // as code 1.
                        val onCallback: (Int, String?) -> Unit = { status, message ->
                            if (status == 1) {
                                // The verify reply (its pending_device_limit) goes to the side
                                // listener on the main thread, before the playlist is fetched.
                                android.os.Handler(android.os.Looper.getMainLooper()).post { hSideResponseListener?.invoke(result) }
                                // The device code is read again from psConfigurations.loginCode,
                                // not from the deviceCode parameter.
                                fetchActivateDeviceList(psConfigurations)
                            } else {
                                // The unqualified call resolves to the enclosing anonymous
                                // SdkCallback, so the dbScope dispatch above is reused.
                                onSdkError(Throwable(message))
                            }
                        }
                        // status 1 on "success": true, otherwise 0 with the reason
                        try {
                            // An empty body is rejected before JSONObject is built, with the
                            // message "Empty response".
                            if (result.isEmpty()) {
                                onCallback(0, "Empty response")
                                return
                            }
                            val responseObject = JSONObject(result)
                            // A missing or non-boolean success field counts as false. For example,
                            // {"success": false, "error": "expired"} falls through to the next
                            // branch.
                            if (responseObject.optBoolean("success", false)) {
                                onCallback(1, null)
                                return
                            }
                            // That example reports the message "expired". Without an error field
                            // the message is "Unknown error".
                            onCallback(0, responseObject.optString("error", "Unknown error"))
                            return
                        } catch (e: Exception) {
                            // A parse failure passes the exception's message, which may be null,
                            // as the reason.
                            onCallback(0, e.message)
                            return
                        }
                    }
                    //activate device code failure result
                    dbScope.launch {
                        // Reached when the converted reply is not a String. It is reported as code
                        // 2 from dbScope.
                        hErrorListener?.let {
                            ErrorDispatcher.dispatch(null, 2, it)
                        }
                    }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {
                }

                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                }

                override fun onSdkToken(token: String) {
                }

                override fun onSdkVpnResponse(vpn: VpnModel) {
                }
            })
    }

    /**
     * This is step two of device activation. It posts the device code to the playlist endpoint and
     * turns the reply into channels through ChannelListJob.
     */
    fun fetchActivateDeviceList(psConfigurations: PsConfigurations) {
        val deviceCode = psConfigurations.loginCode
        // A null code reports code 6 without making a request. Otherwise a form with a single
        // device_code part is posted to the dev endpoint or to config.playlist.
        if (deviceCode != null) {
            //send request
            psApiRepository.sendPost(
                if (PurpleSDK.isDevModeOn())
                    "https://dev.login.streamapp.example/api/playlistByDevice"
                else
                    psData.config.playlist,
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "device_code", deviceCode).build(),
                null,
                object : SdkCallback {
                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                    }

                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.let {
                            ErrorDispatcher.dispatch(t, 1, it)
                        }
                    }

                    override fun onSdkResponse(response: Any?) {
                        // The reply is converted through textOf before the String check, the same
                        // way as in the verify step.
                        val response = AutoDeleteFileInputStream.textOf(response)
                        val responseAsString = response as? String
                        if (responseAsString != null) {
                            //get playlist
                            psAuthData.scope.launch {
                                // The job runs in psAuthData.scope. Its result is cast to Number,
                                // so a non-numeric result throws ClassCastException instead of
                                // reaching the listener.
                                ChannelListJob(
                                    responseAsString,
                                    PSLoginType.ACTIVATE_DEVICE,
                                    psConfigurations.loginCode.orEmpty(),
                                    psAuthData
                                ) { result ->
                                    successListenerCall((result as Number).toInt(), psConfigurations)
                                }.run()
                            }
                        } else {
                            //failed
                            hErrorListener?.let {
                                // A reply that is not a String ends the flow with code 2.
                                ErrorDispatcher.dispatch(null, 2, it)
                            }
                        }
                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                    }

                    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                    }

                    override fun onSdkToken(token: String) {
                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {
                    }
                })
        } else {
            //error handler
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
        }
    }

    /**
     * Sends a GET to the given URL and saves a String reply as the connection, forwarding
     * saveConnection's result as the success level. It uses the same pattern as the
     * LOGIN_WITH_CODE branch.
     */
    fun callDNSCodeModeApi(url: String, psConfigurations: PsConfigurations) {
        psApiRepository.sendGet(
            object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                }

                // The throwable is not forwarded here; code 1 is dispatched with a null cause.
                override fun onSdkError(t: Throwable) {
                    hErrorListener?.let {
                        ErrorDispatcher.dispatch(null, 1, it)
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    val responseAsString = response as? String
                    if (responseAsString != null) {
                        // The same arguments as the LOGIN_WITH_CODE branch: false and three nulls
                        // after the configuration.
                        psAuthData.saveConnection(responseAsString, psConfigurations, false, null, null, null) { result: Int ->
                            successListenerCall(result, psConfigurations)
                        }
                        return
                    }
                    hErrorListener?.let {
                        ErrorDispatcher.dispatch(null, 2, it)
                    }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {
                }

                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                }

                override fun onSdkToken(token: String) {
                }

                override fun onSdkVpnResponse(vpn: VpnModel) {
                }
            },
            url
        )
    }

    /**
     * Builds a code-based login. baseUrl is always onlineLogin, and appName is the only optional
     * value.
     */
    class CodeLoginBuilder(qrCode: String, loginType: PSLoginType) : PSLoginRequestBuilder {
        private var hLoginType: PSLoginType? = loginType
        private var hLoginCode: String? = qrCode

        /**
         * setAsDefaultProfile does not change this flag, so this builder always sends
         * isDefaultLogin as false.
         */
        private var hIsCurrentLogin: Boolean = false
        private var hAppName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setAppName(appName: String): CodeLoginBuilder {
            hAppName = appName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): CodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * The listener is discarded, so no side response reaches the caller from this builder.
         */
        override fun onSideResponse(listener: (Any?) -> Unit): CodeLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): CodeLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): CodeLoginBuilder {
            return this
        }

        /**
         * The listeners must be assigned before init, because init may report a missing credential
         * synchronously.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psLoginType = hLoginType
            configurations.loginCode = hLoginCode
            configurations.isDefaultLogin = hIsCurrentLogin
            configurations.appName = hAppName

            // Reading psData here resolves the Koin dependency early, so the endpoint can be
            // chosen before init runs.
            val loginRequest = PSLoginRequest()
            configurations.baseUrl = loginRequest.psData.config.onlineLogin
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds a user-ID/PIN login. The login type decides between the login and register endpoints.
     */
    class UserIdPinBuilder(userId: String, userPin: String, loginType: PSLoginType) : PSLoginRequestBuilder {

        private var hLoginType: PSLoginType? = loginType
        private var hUserId: String? = userId
        private var hUserPin: String? = userPin

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        override fun onResponse(listener: (Int) -> Unit): UserIdPinBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): UserIdPinBuilder {
            //ignore, no side effect
            return this
        }

        override fun onError(listener: (PSError) -> Unit): UserIdPinBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): UserIdPinBuilder {
            return this
        }

        fun execute() {
            val configurations = PsConfigurations()
            configurations.psLoginType = hLoginType
            configurations.userId = hUserId
            configurations.userPin = hUserPin
            configurations.isDefaultLogin = hIsCurrentLogin

            val loginRequest = PSLoginRequest()
            // USER_ID_PIN uses onlineLogin. Any other type, such as USER_ID_PIN_REGISTER, uses
            // onlineRegister.
            if (hLoginType == PSLoginType.USER_ID_PIN) {
                configurations.baseUrl = loginRequest.psData.config.onlineLogin
            } else {
                configurations.baseUrl = loginRequest.psData.config.onlineRegister
            }
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds a DNS login from a username, password and reseller code. DNS_LOGIN is fixed as the
     * login type, and addCloudSuccess gives this type level 2.
     */
    class DnsLoginBuilder(username: String, password: String, resellerCode: String) :
        PSLoginRequestBuilder {
        private var hLoginType: PSLoginType? = PSLoginType.DNS_LOGIN
        private var hUsername: String? = username
        private var hPassword: String? = password
        private var hPlaylistName: String? = null
        private var hDnsName: String? = null
        private var hResellerCode: String? = resellerCode
        private var hPlaylistId: String? = null
        private var hUpdatePlaylist = false
        private var hUid = 0L
        /**
         * Stays DNS_LOGIN unless setAuthDNSType changes it, so init's safeLet always receives a
         * non-null auth type.
         */
        private var hDnsAuthType: PSDnsAuthType = PSDnsAuthType.DNS_LOGIN

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        @Deprecated(
            message = "This method has been deprecated since version 2.0.0",
            replaceWith = ReplaceWith("setDnsName"),
            level = DeprecationLevel.ERROR
        )
        /**
         * Writes the same field as setDnsName. With DeprecationLevel.ERROR, Kotlin callers fail to
         * compile against it.
         */
        fun setDns(dnsName: String): DnsLoginBuilder {
            hDnsName = dnsName
            return this
        }

        fun setAuthDNSType(dnsAuthType: PSDnsAuthType): DnsLoginBuilder {
            hDnsAuthType = dnsAuthType
            return this
        }

        fun setDnsName(dnsName: String): DnsLoginBuilder {
            hDnsName = dnsName
            return this
        }

        fun setPlaylistName(playlistName: String): DnsLoginBuilder {
            hPlaylistName = playlistName
            return this
        }

        /**
         * The first argument defaults to true, so a named call such as updatePlayList(hPlaylistId
         * = id, hUid = 7) marks the login as an update.
         */
        fun updatePlayList(hUpdatePlaylist: Boolean = true, hPlaylistId: String?, hUid: Long): DnsLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            //using when update playlist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): DnsLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): DnsLoginBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Sets isDefaultLogin in the configuration that execute builds.
         */
        override fun setAsDefaultProfile(): DnsLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): DnsLoginBuilder {
            return this
        }

        /**
         * No baseUrl is set. The DNS_LOGIN branch of init checks only the credentials, the
         * reseller code and the auth type.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psLoginType = hLoginType
            configurations.username = hUsername
            configurations.password = hPassword
            // an empty name gets a default one unless an existing playlist is updated
            configurations.playlistName = if (!hUpdatePlaylist && hPlaylistName?.isEmpty() == true) "Default Playlist" else hPlaylistName
            configurations.dnsName = hDnsName
            configurations.isDefaultLogin = hIsCurrentLogin
            // The reseller code fills both loginCode and reSellerCode. init checks reSellerCode.
            configurations.loginCode = hResellerCode
            configurations.reSellerCode = hResellerCode
            configurations.playlistId = hPlaylistId
            configurations.uid = hUid
            configurations.updatePlaylist = hUpdatePlaylist
            configurations.dnsAuthType = hDnsAuthType

            val loginRequest = PSLoginRequest()

            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds the two-step device activation. It is the builder that forwards a side-response
     * listener, which receives the verify reply.
     */
    class ActivateDeviceLoginBuilder(
        deviceCode: String,
        psLoginType: PSLoginType,
        hIsLogin: Boolean
    ) : PSLoginRequestBuilder {
        private var hPsLoginType: PSLoginType? = psLoginType
        private var hDeviceCode: String? = deviceCode
        /**
         * These stay null because no setter exists for them. init sends ipAddress as "", and
         * activateDeviceLogin generates its own MAC and device values.
         */
        private var hIpAddress: String? = null
        private var hMacAddress: String? = null
        private var hDeviceType: String? = null
        private var hMacType: String? = null
        private var hIsLogin: Boolean = hIsLogin
        private var hMacKey: String? = "1234"

        private var hIsCurrentLogin: Boolean = false
        private var hAppName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSideResponseListener: ((Any?) -> Unit)? = null

        /**
         * These flags are copied into the configuration unchanged. Only deletePlaylistOnCodeDelete
         * starts as true.
         */
        private var checkStatusOnly: Boolean = false
        private var deletePlaylistOnExpire: Boolean = false
        private var deletePlaylistOnCodeDelete: Boolean = true
        private var checkCodeStatusOnly: Boolean = false

        fun setAppName(appName: String): ActivateDeviceLoginBuilder {
            hAppName = appName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): ActivateDeviceLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): ActivateDeviceLoginBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Kept and passed to the request in execute, so activateDeviceLogin can post the verify
         * reply to it.
         */
        override fun onSideResponse(listener: (Any?) -> Unit): ActivateDeviceLoginBuilder {
            hSideResponseListener = listener
            return this
        }

        override fun setAsDefaultProfile(): ActivateDeviceLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setMacKey(macKey: String): ActivateDeviceLoginBuilder {
            hMacKey = macKey
            return this
        }

        fun setCheckStatusOnly(checkStatusOnly: Boolean): ActivateDeviceLoginBuilder {
            this.checkStatusOnly = checkStatusOnly
            return this
        }

        fun setDeletePlaylistOnExpire(deletePlaylistOnExpire: Boolean): ActivateDeviceLoginBuilder {
            this.deletePlaylistOnExpire = deletePlaylistOnExpire
            return this
        }

        fun setDeletePlaylistOnCodeDelete(deletePlaylistOnCodeDelete: Boolean): ActivateDeviceLoginBuilder {
            this.deletePlaylistOnCodeDelete = deletePlaylistOnCodeDelete
            return this
        }

        fun setCheckCodeOnly(checkCodeStatusOnly: Boolean): ActivateDeviceLoginBuilder {
            this.checkCodeStatusOnly = checkCodeStatusOnly
            return this
        }

        /**
         * isLogin comes from the constructor, and psRequestType is fixed to LOGIN for this
         * builder.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psRequestType = PSRequestType.LOGIN

            configurations.psLoginType = hPsLoginType
            configurations.loginCode = hDeviceCode
            configurations.macAddress = hMacAddress
            configurations.ipAddress = hIpAddress
            configurations.deviceType = hDeviceType
            configurations.appName = hAppName
            configurations.macType = hMacType
            configurations.isLogin = hIsLogin
            configurations.macKey = hMacKey

            configurations.isDefaultLogin = hIsCurrentLogin

            configurations.checkStatusOnly = checkStatusOnly
            configurations.deletePlaylistOnExpire = deletePlaylistOnExpire
            configurations.deletePlaylistOnCodeDelete = deletePlaylistOnCodeDelete
            configurations.checkCodeStatusOnly = checkCodeStatusOnly
            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener
            // Must be set before init, since the verify reply may arrive at any point after the
            // request is sent.
            loginRequest.hSideResponseListener = hSideResponseListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds a MAC key login. init needs both the key and an app name, so setAppName must be
     * called before execute.
     */
    class MacKeyLoginBuilder(
        macKey: String,
        psLoginType: PSLoginType,
        hIsLogin: Boolean
    ) : PSLoginRequestBuilder {
        private var hPsLoginType: PSLoginType? = psLoginType
        private var hMacKey: String? = macKey
        private var hIpAddress: String? = null
        /**
         * Left null here; mackeyLogin replaces it with the pseudo device ID before the playlist
         * fetch needs it.
         */
        private var hMacAddress: String? = null
        private var hDeviceType: String? = null
        private var hMacType: String? = null
        private var hIsLogin: Boolean = hIsLogin

        private var hIsCurrentLogin: Boolean = false
        private var hAppName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setAppName(appName: String): MacKeyLoginBuilder {
            hAppName = appName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): MacKeyLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): MacKeyLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): MacKeyLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): MacKeyLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        /**
         * The IP, device type and MAC type remain null. init sends the IP as "", and mackeyLogin
         * computes the device type and MAC type itself.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psRequestType = PSRequestType.LOGIN

            configurations.psLoginType = hPsLoginType
            configurations.macAddress = hMacAddress
            configurations.macKey = hMacKey
            configurations.ipAddress = hIpAddress
            configurations.deviceType = hDeviceType
            configurations.appName = hAppName
            configurations.macType = hMacType
            configurations.isDefaultLogin = hIsCurrentLogin
            configurations.isLogin = hIsLogin
            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds the QR-based logins. The login type selects the endpoint and, in init, the handler.
     */
    class QrCodeLoginBuilder(qrCode: String, loginType: PSLoginType) : PSLoginRequestBuilder {
        private var hLoginType: PSLoginType? = loginType
        private var hQrCode: String? = qrCode

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        override fun setAsDefaultProfile(): QrCodeLoginBuilder {
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): QrCodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): QrCodeLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): QrCodeLoginBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val configurations = PsConfigurations()
            configurations.psLoginType = hLoginType
            configurations.loginCode = hQrCode

            configurations.isDefaultLogin = hIsCurrentLogin

            val loginRequest = PSLoginRequest()

            // QR_CODE and CODELOGIN use onlineLogin. QR_CODE_REGISTER and any other type use
            // onlineRegister.
            if (hLoginType == PSLoginType.QR_CODE || hLoginType == PSLoginType.CODELOGIN) {
                configurations.baseUrl = loginRequest.psData.config.onlineLogin
            } else {
                configurations.baseUrl = loginRequest.psData.config.onlineRegister
            }

            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds the LOGIN_WITH_CODE request. The code is appended to the config's app_api_endpoint in
     * init.
     */
    class LoginWithCodeBuilder(loginCode: String, loginType: PSLoginType) :
        PSLoginRequestBuilder {
        private var hLoginType: PSLoginType? = loginType
        private var hLoginCode: String? = loginCode

        private var hIsCurrentLogin: Boolean = false
        private var hAppCode: String? = null
        private var hApplicationId: String? = null
        private var hIsDebugMode: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setAppCode(appCode: String): LoginWithCodeBuilder {
            hAppCode = appCode
            return this
        }

        fun setApplicationId(applicationId: String): LoginWithCodeBuilder {
            hApplicationId = applicationId
            return this
        }

        fun setIsDebug(hIsDebugMode: Boolean): LoginWithCodeBuilder {
            this.hIsDebugMode = hIsDebugMode
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): LoginWithCodeBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): LoginWithCodeBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): LoginWithCodeBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): LoginWithCodeBuilder {
            hIsCurrentLogin = true
            return this
        }

        /**
         * Only the type, the code and the default flag reach the configuration. No baseUrl is
         * needed, because init builds the URL from the config.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psLoginType = hLoginType
            configurations.loginCode = hLoginCode

            configurations.isDefaultLogin = hIsCurrentLogin

            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds an XSTREAM login. The type passed in also decides the success level, which is 2 for
     * XSTREAM and ONESTREAM.
     */
    class XstreamLoginBuilder(baseUrl: String, psLoginType: PSLoginType) :
        PSLoginRequestBuilder {
        private var hPsLoginType: PSLoginType? = psLoginType
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hPlaylistName: String? = null
        private var hBaseUrl: String? = baseUrl

        private var hPlaylistId: String? = null
        private var hUpdatePlaylist = false
        private var hUid = 0L

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setUsername(username: String): XstreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPassword(password: String): XstreamLoginBuilder {
            hPassword = password
            return this
        }

        fun setPlaylistName(playlistName: String): XstreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): XstreamLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): XstreamLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): XstreamLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): XstreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        /**
         * Unlike the DNS and M3U builders, no default is given here, so the update flag must
         * always be passed.
         */
        fun updatePlayList(hUpdatePlaylist: Boolean, hPlaylistId: String?, hUid: Long): XstreamLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            //using when update playlist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        /**
         * The username and password may still be null here, since init checks neither for this
         * type.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psRequestType = PSRequestType.LOGIN
            configurations.psLoginType = hPsLoginType
            configurations.baseUrl = hBaseUrl
            configurations.username = hUsername
            configurations.password = hPassword
            configurations.playlistName = hPlaylistName

            configurations.isDefaultLogin = hIsCurrentLogin

            configurations.playlistId = hPlaylistId
            configurations.uid = hUid
            configurations.updatePlaylist = hUpdatePlaylist

            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds a ONESTREAM login. It fills the same fields as XstreamLoginBuilder and follows the
     * same switchPlaylist path in init.
     */
    class OneStreamLoginBuilder(baseUrl: String, psLoginType: PSLoginType) :
        PSLoginRequestBuilder {
        private var hPsLoginType: PSLoginType? = psLoginType
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hPlaylistName: String? = null
        private var hBaseUrl: String? = baseUrl

        private var hPlaylistId: String? = null
        private var hUpdatePlaylist = false
        private var hUid = 0L

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setUsername(username: String): OneStreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPassword(password: String): OneStreamLoginBuilder {
            hPassword = password
            return this
        }

        fun setPlaylistName(playlistName: String): OneStreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): OneStreamLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): OneStreamLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): OneStreamLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): OneStreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun updatePlayList(hUpdatePlaylist: Boolean, hPlaylistId: String?, hUid: Long): OneStreamLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            //using when update playlist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        /**
         * Builds the same configuration as XstreamLoginBuilder.execute, differing only in which
         * builder supplies it.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psRequestType = PSRequestType.LOGIN
            configurations.psLoginType = hPsLoginType
            configurations.baseUrl = hBaseUrl
            configurations.username = hUsername
            configurations.password = hPassword
            configurations.playlistName = hPlaylistName

            configurations.isDefaultLogin = hIsCurrentLogin

            configurations.playlistId = hPlaylistId
            configurations.uid = hUid
            configurations.updatePlaylist = hUpdatePlaylist

            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }

    /**
     * Builds an M3U login. The playlist URL is the baseUrl, and an EPG URL may be added.
     */
    class M3ULoginBuilder(baseUrl: String, psLoginType: PSLoginType) : PSLoginRequestBuilder {
        private var hPsLoginType: PSLoginType? = psLoginType
        private var hBaseUrl: String? = baseUrl
        /**
         * Optional. It is copied into the configuration, but init does not check it.
         */
        private var hEpgUrl: String? = null
        private var hPlaylistName: String? = null

        private var hPlaylistId: String? = null
        private var hUpdatePlaylist = false
        private var hUid = 0L

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setEpgUrl(epgUrl: String): M3ULoginBuilder {
            hEpgUrl = epgUrl
            return this
        }

        fun setPlaylistName(playlistName: String): M3ULoginBuilder {
            hPlaylistName = playlistName
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): M3ULoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onSideResponse(listener: (Any?) -> Unit): M3ULoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): M3ULoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): M3ULoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        /**
         * The flag defaults to true, matching DnsLoginBuilder, so named calls that omit it mark an
         * update.
         */
        fun updatePlayList(hUpdatePlaylist: Boolean = true, hPlaylistId: String?, hUid: Long): M3ULoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            //using when update playlist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        /**
         * playlistName must be set through setPlaylistName, since init passes it to safeLet
         * together with baseUrl.
         */
        fun execute() {
            val configurations = PsConfigurations()
            configurations.psRequestType = PSRequestType.LOGIN
            configurations.psLoginType = hPsLoginType
            configurations.baseUrl = hBaseUrl
            configurations.epgUrl = hEpgUrl
            configurations.playlistName = hPlaylistName

            configurations.isDefaultLogin = hIsCurrentLogin

            configurations.playlistId = hPlaylistId
            configurations.uid = hUid
            configurations.updatePlaylist = hUpdatePlaylist
            val loginRequest = PSLoginRequest()
            loginRequest.hSuccessListener = hSuccessListener
            loginRequest.hErrorListener = hErrorListener

            loginRequest.init(configurations)
        }
    }
}
