package com.dorvobex.purplesdk.sdkcore

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.core.content.FileProvider

import app.core.ApiService

import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkcore.manager.AIContentManager
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkcore.manager.RecordingManager
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannelForSc
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSAuthRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSDeviceCodeRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSParseDataRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest
import com.dorvobex.purplesdk.sdkutils.PSLogLevel
import com.dorvobex.purplesdk.sdkutils.PSLogger

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.Extras

import app.download.DownloadManager
import di.ContainerAccessor

import com.dorvobex.purplesdk.sdkutils.FileNameUtils

import kotlinx.coroutines.cancel

import org.koin.java.KoinJavaComponent

import app.config.AppSession
import app.config.StreamUrlBuilder

import app.api.endpoints.StringUtils

import java.io.File
import java.security.Security

import org.conscrypt.Conscrypt

/**
 * This class provides various utility methods for initializing and managing the Purple SDK.
 */
class PurpleSDK {
    /**
     * All public entry points and all SDK state live in this companion, so there is exactly one
     * copy per process. The fields are plain vars written by initialize and the setters.
     */
    companion object {

        // Logs an SDK API call together with its arguments
        private fun apiLog(method: String, args: String = "") =
            PSLogger.d("→ $method($args)", "API")
        /**
         * These three lateinit fields are assigned only in initialize. Reading one earlier throws
         * UninitializedPropertyAccessException. ensureInitialization uses isInitialized to report
         * that case as an IllegalStateException instead.
         */
        private lateinit var dbRequest: PSDbRequest
        private lateinit var urlRequest: StreamUrlBuilder
        private lateinit var countlyRequest: ApiService

        /**
         * There is one builder for the whole process, created on first access. Every fetch*,
         * get*Details, TMDB, OMDB and actor method here goes through this same instance.
         */
        private val fetchDataBuilder: PSFetchDataRequest.FetchRequestBuilder by lazy {
            PSFetchDataRequest().FetchRequestBuilder()
        }

        /**
         * Resolved from Koin on first access. In this file that access happens inside initialize,
         * when CloudRecordingDownloadManager is set up.
         */
        private val psDatabase: PSDatabase by lazy { getPSDatabase() }

        /**
         * Retrieves the `PSDatabase` instance.
         *
         * This method resolves the `PSDatabase` instance from the Koin container.
         *
         * @return The `PSDatabase` instance.
         */
        fun getPSDatabase(): PSDatabase = KoinJavaComponent.getKoin().get()


        /**
         * Created on first use by any download method. Those methods skip ensureInitialization, so
         * that first use can come before initialize, which is where psdkDownlodaer.initialize
         * receives the download configuration. destroyDownloader does not reset this delegate.
         */
        private val psdkDownlodaer by lazy { ContainerAccessor.instance.invoke() as DownloadManager }
        /**
         * initialize stores the Application here, and it lives as long as the process, so the
         * static reference does not hold on to an Activity. downloadSubtitle dereferences it with
         * !!. That is only reached after ensureInitialization has confirmed it is non-null.
         */
        @SuppressLint("StaticFieldLeak")
        var sdkContext: Context? = null
            internal set

        /**
         * These flags and URLs keep these defaults until initialize or the URL setters change
         * them. The getters return them as they are, with no initialization check.
         */
        private var cloudSyncOn = false
        private var appInDevMode = false
        private var isRecordingOn = false
        var purpleUserBaseUrl: String = ""
            private set
        var userMediaDataBaseUrl: String = ""
            private set
        private var recordingBaseUrl: String = ""
        private var applicationName: String = ""
        /**
         * PREFER_TIME is what performanceType() returns before initialize runs. Afterwards it
         * returns the value passed to initialize.
         */
        private var performanceType: PSLoadPreference = PSLoadPreference.PREFER_TIME

        /**
         * Activates device login.
         *
         * This function allows you to activate a device for login.
         * It's a part of the Device login module in the Purple SDK.
         *
         * @param deviceCode The device code to be activated.
         * @param isLogin A boolean flag indicating whether the activation is for login (default is false).
         * @return A `PSLoginRequest.ActivateDeviceLoginBuilder` instance to further customize the request.
         */
        fun activateDeviceLogin(
                deviceCode: String,
                isLogin: Boolean = false
        ): PSLoginRequest.ActivateDeviceLoginBuilder {
            // isLogin defaults to false and is forwarded together with
            // PSLoginType.ACTIVATE_DEVICE.
            ensureInitialization(); apiLog("activateDeviceLogin", "deviceCode=$deviceCode, isLogin=$isLogin")
            return PSLoginRequest.ActivateDeviceLoginBuilder(
                    deviceCode,
                    PSLoginType.ACTIVATE_DEVICE,
                    isLogin
            )
        }

        /**
         * Accesses the profile of a Purple Media user.
         *
         * This function allows you to access the profile of a Purple Media user.
         * You can use it to retrieve profile information or update the profile.
         *
         * @return A `PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder` instance to further customize the request.
         */
        fun accessProfileMMUser(): PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder {
            ensureInitialization(); apiLog("accessProfileMMUser")
            return PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder()
        }

        /**
         * Activates a Purple User device.
         *
         * This function allows you to activate a Purple User device.
         * It's a part of the Purple User device management module in the Purple SDK.
         *
         * @return A `PUDeviceRequest.ActivateDeviceCUserBuilder` instance to further customize the request.
         */
        fun activateDeviceCUser(): PUDeviceRequest.ActivateDeviceCUserBuilder {
            ensureInitialization(); apiLog("activateDeviceCUser")
            return PUDeviceRequest.ActivateDeviceCUserBuilder()
        }

        /**
         * Adds a Purple User device.
         *
         * This function allows you to add a Purple User device.
         * It's a part of the Purple User device management module in the Purple SDK.
         *
         * @return A `PUDeviceRequest.AddDeviceCUserBuilder` instance to further customize the request.
         */
        fun addDeviceCUser(): PUDeviceRequest.AddDeviceCUserBuilder {
            ensureInitialization(); apiLog("addDeviceCUser")
            return PUDeviceRequest.AddDeviceCUserBuilder()
        }

        /**
         * Accesses the AI Search Manager.
         *
         * This function provides access to the AI Search Manager, which is responsible for managing AI-based search functionality.
         * It's a part of the AI Search module in the Purple SDK.
         *
         * @return The `AIContentManager` instance managing AI Search Manager.
         */
        fun aiSearch(): AIContentManager {
            apiLog("aiSearch")
            // This returns the AIContentManager object itself, not a builder. Without an
            // initialization check, it can be reached before initialize.
            return AIContentManager.INSTANCE
        }

        /**
         * Performs authentication.
         *
         * This function allows you to build an authentication request.
         *
         * @return A `PSAuthRequest.AuthBuilder` instance to further customize the authentication request.
         */
        fun authLogin(): PSAuthRequest.AuthBuilder {
            ensureInitialization(); apiLog("authLogin")
            return PSAuthRequest.AuthBuilder()
        }

        /**
         * Cancels a download with the given download ID.
         *
         * This function allows you to cancel a download specified by its ID.
         *
         * @param id The unique identifier of the download to be canceled.
         */
        fun cancelDownload(id: Int) {
            // The download methods skip ensureInitialization and act on the lazily created
            // psdkDownlodaer. The ID is forwarded unchanged.
            apiLog("cancelDownload", "id=$id"); psdkDownlodaer.cancelDownload(id)
        }

        /**
         * Cancels pending API calls.
         *
         * This function allows you to cancel pending API calls.
         */
        fun cancelPendingAPICall() {
            ensureInitialization(); apiLog("cancelPendingAPICall")
            // The cancellation goes through a newly created PSFetchDataRequest. It is not the
            // instance behind fetchDataBuilder.
            val fetchRequest = PSFetchDataRequest()
            fetchRequest.cancelPendingOperations()
        }

        /**
         * Changes the password for a Purple Cloud user.
         *
         * This function allows you to change the password for a Purple Cloud user.
         *
         * @return A `PULoginRequest.ChangePasswordCloudUserBuilder` instance to further customize the request.
         */
        fun changePasswordCloudUser(): PULoginRequest.ChangePasswordCloudUserBuilder {
            ensureInitialization(); apiLog("changePasswordCloudUser")
            return PULoginRequest.ChangePasswordCloudUserBuilder()
        }

        /**
         * Changes the profile image of a Purple Media user.
         *
         * This function allows you to change the profile image of a Purple Media user.
         *
         * @return A `PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder` instance to further customize the request.
         */
        fun changeProfileImageMMUser(): PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder {
            ensureInitialization(); apiLog("changeProfileImageMMUser")
            return PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder()
        }

        /**
         * Changes the parental PIN of a Purple Media user's profile.
         *
         * This function allows you to change the parental PIN of a Purple Media user's profile.
         *
         * @return A `PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder` instance to further customize the request.
         */
        fun changeProfileParentalPinMMUser(): PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder {
            ensureInitialization(); apiLog("changeProfileParentalPinMMUser")
            return PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder()
        }

        /**
         * Changes the PIN of a Purple Media user's profile.
         *
         * This function allows you to change the PIN of a Purple Media user's profile.
         *
         * @return A `PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder` instance to further customize the request.
         */
        fun changeProfilePinMMUser(): PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder {
            ensureInitialization(); apiLog("changeProfilePinMMUser")
            return PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder()
        }

        /**
         * Checks the status of a device code.
         *
         * This function allows you to check the status of a device code.
         * It's a part of the Device Login module in the Purple SDK.
         *
         * @param deviceCode The device code to check.
         * @param macAddress The MAC address of the device.
         * @return A `PSDeviceCodeRequest.CheckDeviceCodeBuilder` instance to further customize the request.
         */
        fun checkDeviceCode(
                deviceCode: String,
                macAddress: String
        ): PSDeviceCodeRequest.CheckDeviceCodeBuilder {
            ensureInitialization(); apiLog("checkDeviceCode", "deviceCode=$deviceCode, macAddress=$macAddress")
            return PSDeviceCodeRequest.CheckDeviceCodeBuilder(deviceCode, macAddress)
        }

        /**
         * Checks the status of a QR code.
         *
         * This function allows you to check the status of a QR code.
         * It's a part of the QR code management module in the Purple SDK.
         *
         * @param sessionId The session ID of the QR code to check.
         * @return A `PSQRCodeRequest.CheckStatusBuilder` instance to further customize the request.
         */
        fun checkQRStatus(sessionId: String): PSQRCodeRequest.CheckStatusBuilder {
            ensureInitialization(); apiLog("checkQRStatus", "sessionId=$sessionId")
            return PSQRCodeRequest.CheckStatusBuilder(sessionId)
        }

        /**
         * Clears all preferences.
         *
         * This function allows you to clear all preferences stored in the Purple SDK.
         */
        fun clearPref() {
            ensureInitialization(); apiLog("clearPref"); dbRequest.clearPref()
        }

        /**
         * Clears the preference with the given key.
         *
         * This function allows you to clear the preference with the given key.
         *
         * @param key The key of the preference to clear.
         */
        fun clearPrefWithKey(key: PSPrefConst) {
            ensureInitialization(); apiLog("clearPrefWithKey", "key=$key"); dbRequest.clearPrefWithKey(key)
        }

        fun cloudRecordingDownloadManager(): CloudRecordingDownloadManager {
            apiLog("cloudRecordingDownloadManager")
            // Like aiSearch, this returns the singleton object without checking initialization.
            // Its setup is done in initialize through CloudRecordingDownloadManager.initialize.
            return CloudRecordingDownloadManager.INSTANCE
        }

        /**
         * Logs in the user with the given login code.
         *
         * This function allows you to log in a user with a login code.
         *
         * @param loginCode The login code of the user.
         * @return A `PSLoginRequest.CodeLoginBuilder` instance to further customize the request.
         */
        fun codeLogin(loginCode: String): PSLoginRequest.CodeLoginBuilder {
            ensureInitialization(); apiLog("codeLogin", "loginCode=$loginCode")
            return PSLoginRequest.CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
        }

        /**
         * Creates a default profile in Media Manager for a user.
         *
         * This function allows you to create a default profile in Media Manager for a user.
         *
         * @return A `PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder` instance to further customize the request.
         */
        fun createDefaultProfileMMUser(): PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder {
            ensureInitialization(); apiLog("createDefaultProfileMMUser")
            return PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder()
        }

        /**
         * Creates a profile in Media Manager (MM) for a user.
         *
         * This function allows you to create a profile in Media Manager (MM) for a user.
         *
         * @return A `PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder` instance to further customize the request.
         */
        fun createProfileMMUser(): PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder {
            ensureInitialization(); apiLog("createProfileMMUser")
            return PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder()
        }

        /**
         * Deletes a Purple User account.
         *
         * This function allows you to delete a Purple User account.
         *
         * @return A `PULoginRequest.DeleteAccountCloudUserBuilder` instance to further customize the request.
         */
        fun deleteAccountCloudUser(): PULoginRequest.DeleteAccountCloudUserBuilder {
            ensureInitialization(); apiLog("deleteAccountCloudUser")
            return PULoginRequest.DeleteAccountCloudUserBuilder()
        }

        /**
         * Deletes all downloads.
         *
         * This function allows you to delete all downloads managed by the Purple SDK.
         *
         * @param onSuccess Callback invoked when the deletion is successful.
         * @param onFailure Callback invoked when the deletion fails.
         */
        fun deleteAllDownload(onSuccess: () -> Unit, onFailure: () -> Unit) {
            // Exactly one of onSuccess or onFailure is expected from the downloader. Neither
            // receives details of what was removed.
            apiLog("deleteAllDownload"); psdkDownlodaer.removeAllDownloads(onSuccess, onFailure)
        }

        /**
         * Deletes a Purple User device.
         *
         * This function allows you to delete a Purple User device.
         *
         * @return A `PUDeviceRequest.DeleteDeviceCUserBuilder` instance to further customize the request.
         */
        fun deleteDeviceCUser(): PUDeviceRequest.DeleteDeviceCUserBuilder {
            ensureInitialization(); apiLog("deleteDeviceCUser")
            return PUDeviceRequest.DeleteDeviceCUserBuilder()
        }

        /**
         * Deletes a download with the given group ID and download ID.
         *
         * This function allows you to delete a download specified by its group ID and download ID.
         *
         * @param groupId The group ID of the download group.
         * @param id The unique identifier of the download.
         * @param onCallback Callback invoked with the deleted download item on success.
         * @param onError Callback invoked with the error on failure.
         */
        fun deleteDownload(
                groupId: Int? = null,
                id: Int? = null,
                onCallback: (Download) -> Unit,
                onError: (Error) -> Unit
        ) {
            // groupId and id both default to null and are forwarded as they are. The outcome is
            // reported only through onCallback or onError.
            apiLog("deleteDownload", "groupId=$groupId, id=$id"); psdkDownlodaer.deleteDownload(groupId, id, onCallback, onError)
        }

        /**
         * Deletes history from the cloud.
         *
         * This function allows you to delete history from the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.DeleteHistoryFromCloudMediaMBuilder` instance to further customize the request.
         */
        fun deleteHistory(): PMediaMCloudPlaylistRequest.DeleteHistoryFromCloudMediaMBuilder {
            ensureInitialization(); apiLog("deleteHistory")
            return PMediaMCloudPlaylistRequest().DeleteHistoryFromCloudMediaMBuilder()
        }

        /**
         * Deletes a login device.
         *
         * This function allows you to delete a login device with the given device key.
         *
         * @param deviceKey The device key of the device to delete.
         * @return A `PUDeviceRequest.DeleteLoginDeviceBuilder` instance to further customize the request.
         */
        fun deleteLoginDevice(
                deviceKey: String,
                packageName: String? = null
        ): PUDeviceRequest.DeleteLoginDeviceBuilder {
            ensureInitialization(); apiLog("deleteLoginDevice", "deviceKey=$deviceKey, packageName=$packageName")
            // packageName is optional and forwarded as it is, null included.
            return PUDeviceRequest.DeleteLoginDeviceBuilder(deviceKey, packageName)
        }

        /**
         * Deletes a playlist.
         *
         * This function allows you to delete a playlist with the given playlist ID and user ID.
         *
         * @param playListId The ID of the playlist to delete.
         * @return A `PUPlaylistRequest.DeletePlaylistCloudUserBuilder` instance to further customize the request.
         */
        fun deletePlayList(
                playListId: String?,
                uId: Long
        ): PUPlaylistRequest.DeletePlaylistCloudUserBuilder {
            // playListId may be null and is forwarded as it is, together with uId.
            ensureInitialization(); apiLog("deletePlayList", "playlistId=$playListId, uId=$uId")
            return PUPlaylistRequest.DeletePlaylistCloudUserBuilder(playListId, uId)
        }

        /**
         * Deletes a profile in Media Manager (MM) for a user.
         *
         * This function allows you to delete a profile in Media Manager (MM) for a user.
         *
         * @return A `PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder` instance to further customize the request.
         */
        fun deleteProfileMMUser(): PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder {
            ensureInitialization(); apiLog("deleteProfileMMUser")
            return PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder()
        }

        /**
         * Destroys the downloader.
         *
         * This function allows you to destroy the downloader managed by the Purple SDK.
         */
        fun destroyDownloader() {
            // scope.cancel() runs first, so coroutines started in the downloader's scope are
            // cancelled before fetch is closed. The lazy delegate keeps returning this same
            // DownloadManager instance, so calls made after destroyDownloader reach an object
            // whose scope is cancelled and whose fetch is null. A cancelled CoroutineScope does
            // not run coroutines launched in it afterwards.
            apiLog("destroyDownloader"); with(psdkDownlodaer) {
                scope.cancel()
                // This runs while fetch is still open, before close() on the next line.
                fetch?.removeListener(fetchListener)
                fetch?.close()
                // With fetch set to null, the safe calls above become no-ops if destroyDownloader
                // is called again.
                fetch = null
            }
        }

        /**
         * Logs in the user using DNS credentials.
         *
         * This function allows you to log in the user using DNS credentials.
         *
         * @param username The username of the user.
         * @param password The password of the user.
         * @param resellerCode The reseller code of the user.
         * @return A `PSLoginRequest.DnsLoginBuilder` instance to further customize the request.
         */
        fun dnsLogin(
                username: String,
                password: String,
                resellerCode: String
        ): PSLoginRequest.DnsLoginBuilder {
            // The password goes to the builder but is left out of the log line.
            ensureInitialization(); apiLog("dnsLogin", "username=$username, resellerCode=$resellerCode")
            return PSLoginRequest.DnsLoginBuilder(username, password, resellerCode)
        }

        /**
         * Downloads a subtitle file.
         *
         * This function allows you to download a subtitle file from the given OpenSubtitleItem.
         *
         * @param fileProviderAuthority The authority of the file provider.
         * @param openSubtitleItem The OpenSubtitleItem containing information about the subtitle.
         * @param streamId The ID of the stream for which the subtitle is downloaded.
         * @param resultSuccess Callback invoked with the response on success.
         * @param resultFailed Callback invoked with the error on failure.
         */
        @Keep
        fun downloadSubtitle(
                fileProviderAuthority: String,
                openSubtitleItem: OpenSubtitleItem,
                streamId: String,
                resultSuccess: (String) -> Unit,
                resultFailed: (Throwable) -> Unit
        ) {
            ensureInitialization(); apiLog("downloadSubtitle", "streamId=$streamId, subFileName=${openSubtitleItem.subFileName}")
            // Both subFileName and languageName go through FileNameUtils.safeFileName before they
            // become part of the path.
            val safeFileName = FileNameUtils.safeFileName(openSubtitleItem.subFileName)
            val safeLanguageName = FileNameUtils.safeFileName(openSubtitleItem.languageName.toString())
            // mkdirs creates the subtitles directory the first time; later calls find it and skip
            // creation.
            val subDir = File(sdkContext?.filesDir, "subtitles").apply { if (!exists()) mkdirs() }
            // The stored name is the language name, a hyphen, then the safe file name. For
            // example, languageName "English" with a safe name "movie.srt" gives
            // filesDir/subtitles/English-movie.srt. Two items with the same language and file name
            // map to the same file.
            val subFile = File(subDir, "$safeLanguageName-$safeFileName")
            // getUriForFile throws IllegalArgumentException if no FileProvider is registered for
            // fileProviderAuthority. It also throws if the file lies outside the paths configured
            // for that provider, so that configuration must cover the subtitles directory under
            // filesDir. The URI is built from the path alone; the file does not have to exist yet.
            val uri = FileProvider.getUriForFile(sdkContext!!, fileProviderAuthority, subFile)
            PMediaMCloudPlaylistRequest().downloadSubtitleInternal(
                    sdkContext,
                    openSubtitleItem,
                    streamId,
                    uri,
                    resultSuccess,
                    resultFailed
            )
        }

        /**
         * Enables or disables logging in the Purple SDK.
         */
        fun enableLogging(enabled: Boolean, level: PSLogLevel = PSLogLevel.DEBUG) {
            // These are the same two PSLogger fields that initialize sets. A later call overrides
            // the values chosen there, and this works even before initialize.
            PSLogger.setMinLogLevel(level)
            PSLogger.setLogsEnabled(enabled)
        }

        /**
         * Enqueues a download.
         *
         * This function allows you to enqueue a download with the given download URL, file path, and download group ID.
         *
         * @param url The URL of the download.
         * @param filePath The file path where the downloaded file will be saved.
         * @param downloadGroupId The ID of the download group.
         */
        fun enqueueDownload(
                url: String,
                filePath: String,
                downloadGroupId: Int,
                downloadTag: String,
                downloadExtras: Extras = Extras.empty,
                headers: Map<String, String> = emptyMap(),
                onStatus: (Boolean) -> Unit
        ) {
            apiLog("enqueueDownload", "url=$url, filePath=$filePath, downloadGroupId=$downloadGroupId, downloadTag=$downloadTag")
            // The default extras and headers are empty, so a plain call sends no extra headers.
            // onStatus receives a single Boolean for the enqueue result.
            psdkDownlodaer.enqueueDownload(url, filePath, downloadGroupId, downloadTag, downloadExtras, headers, onStatus)
        }

        /**
         * check throws IllegalStateException with this message unless initialize has assigned all
         * four values. Most builder factories call it first, so a missing initialize fails at the
         * call site before any builder or request object is created. The download methods,
         * aiSearch, cloudRecordingDownloadManager, getRecordingManager, the token and base-URL
         * accessors, enableLogging and the PSPrefs-backed getters and setters do not call it.
         * PSPrefs, Koin and the download manager are not part of this check.
         */
        fun ensureInitialization() {
            check(
                    sdkContext != null &&
                            ::dbRequest.isInitialized &&
                            ::urlRequest.isInitialized &&
                            ::countlyRequest.isInitialized
            ) { "Make sure to initialize PurpleSDK in Application class" }
        }

        /**
         * Fetches data of actors' movies or series.
         *
         * This function allows you to fetch data of actors' movies or series.
         *
         * @param psStreamType The stream type (movie or series) to fetch.
         * @param actorName The name of the actor.
         * @param page The page number for pagination.
         * @param perPage The number of items per page.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchActorsMoviesOrSeries(
                psStreamType: PSStreamType,
                actorName: String,
                page: Int = 1,
                perPage: Int = 100
        ): PSFetchDataRequest.FetchRequestBuilder {
            // With the defaults, page 1 and perPage 100 request the first 100 results.
            ensureInitialization(); apiLog("fetchActorsMoviesOrSeries", "psStreamType=$psStreamType, actorName=$actorName, page=$page, perPage=$perPage")
            return fetchDataBuilder.getActorsMovieOrSeries(psStreamType, actorName, page, perPage)
        }

        /**
         * Fetches a device's list of a Purple CUser.
         *
         * This function allows you to fetch a device's list of a Purple CUser.
         *
         * @return A `PUDeviceRequest.FetchDevicesListCUserBuilder` instance to further customize the request.
         */
        fun fetchDeviceListCUser(): PUDeviceRequest.FetchDevicesListCUserBuilder {
            ensureInitialization(); apiLog("fetchDeviceListCUser")
            return PUDeviceRequest.FetchDevicesListCUserBuilder()
        }

        /**
         * Fetches EPG (Electronic Program Guide) data.
         *
         * This function allows you to fetch EPG data.
         *
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchEpg(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("fetchEpg")
            return fetchDataBuilder.fetchData(PSStreamType.EPG)
        }

        /**
         * Fetches favorites from the cloud.
         *
         * This function allows you to fetch favorites from the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.FetchAllFavFromCloudMediaMBuilder` instance to further customize the request.
         */
        fun fetchFavouritesFromCloud(): PMediaMCloudPlaylistRequest.FetchAllFavFromCloudMediaMBuilder {
            ensureInitialization(); apiLog("fetchFavouritesFromCloud")
            return PMediaMCloudPlaylistRequest.FetchAllFavFromCloudMediaMBuilder()
        }

        /**
         * Fetches history from the cloud.
         *
         * This function allows you to fetch history from the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder` instance to further customize the request.
         */
        fun fetchHistoryFromCloud(): PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder {
            ensureInitialization(); apiLog("fetchHistoryFromCloud")
            return PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder()
        }

        /**
         * Fetches live TV streams.
         *
         * This function allows you to fetch live TV streams.
         *
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchLiveTv(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("fetchLiveTv")
            return fetchDataBuilder.fetchData(PSStreamType.LIVE)
        }

        /**
         * Fetches the list of login devices.
         *
         * This function allows you to fetch the list of login devices.
         *
         * @param userId The userId of the user.
         * @return A `PUDeviceRequest.FetchLoginDevicesListBuilder` instance to further customize the request.
         */
        fun fetchLoginDevicesList(userId: String): PUDeviceRequest.FetchLoginDevicesListBuilder {
            ensureInitialization(); apiLog("fetchLoginDevicesList", "userId=$userId")
            return PUDeviceRequest.FetchLoginDevicesListBuilder(userId)
        }

        /**
         * Fetches M3U data.
         *
         * This function allows you to fetch M3U data.
         *
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchM3UData(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("fetchM3UData")
            return fetchDataBuilder.fetchData(PSStreamType.M3U)
        }

        /**
         * Fetches parental control settings from the cloud.
         *
         * This function allows you to fetch parental control settings from the cloud.
         *
         * @return A `PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder` instance to further customize the request.
         */
        fun fetchParentalControlFromCloud(): PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder {
            ensureInitialization(); apiLog("fetchParentalControlFromCloud")
            return PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder()
        }

        /**
         * Fetches data for a Purple CUser.
         *
         * This function allows you to fetch data for a Purple CUser.
         *
         * @return A `PUDeviceRequest.FetchPlanListCloudBuilder` instance to further customize the request.
         */
        fun fetchPlanListCloud(): PUDeviceRequest.FetchPlanListCloudBuilder {
            ensureInitialization(); apiLog("fetchPlanListCloud")
            return PUDeviceRequest.FetchPlanListCloudBuilder()
        }

        /**
         * Fetches series data.
         *
         * This function allows you to fetch series data.
         *
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchSeries(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("fetchSeries")
            return fetchDataBuilder.fetchData(PSStreamType.SERIES)
        }

        /**
         * Fetches data for a Purple CUser.
         *
         * This function allows you to fetch data for a Purple CUser.
         *
         * @return A `PUDeviceRequest.FetchSubscriptionPlanListCloudBuilder` instance to further customize the request.
         */
        fun fetchSubscriptionPlanListCloud(): PUDeviceRequest.FetchSubscriptionPlanListCloudBuilder {
            ensureInitialization(); apiLog("fetchSubscriptionPlanListCloud")
            return PUDeviceRequest.FetchSubscriptionPlanListCloudBuilder()
        }

        /**
         * Fetches video on demand (VOD) data.
         *
         * This function allows you to fetch video on demand (VOD) data.
         *
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun fetchVod(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("fetchVod")
            return fetchDataBuilder.fetchData(PSStreamType.VOD)
        }

        /**
         * Initiates the forget password process for a Purple Cloud user.
         *
         * This function allows you to initiate the forget password process for a Purple Cloud user.
         *
         * @return A PULoginRequest.ForgetPasswordCloudUserBuilder instance for further customization.
         */
        fun forgetPasswordCloudUser(): PULoginRequest.ForgetPasswordCloudUserBuilder {
            ensureInitialization(); apiLog("forgetPasswordCloudUser")
            return PULoginRequest.ForgetPasswordCloudUserBuilder()
        }

        /**
         * Generates a QR code.
         *
         * This function allows you to generate a QR code for logging in.
         *
         * @param appCode The app code.
         * @param deviceName The name of the device.
         * @return A `PSQRCodeRequest.GenerateQRBuilder` instance to further customize the request.
         */
        fun generateQR(
                appCode: String,
                deviceName: String
        ): PSQRCodeRequest.GenerateQRBuilder {
            ensureInitialization(); apiLog("generateQR", "appCode=$appCode, deviceName=$deviceName")
            return PSQRCodeRequest.GenerateQRBuilder(appCode, deviceName)
        }

        /**
         * Retrieves the activated user profile.
         *
         * This function allows you to retrieve the activated user profile.
         *
         * @return The activated user profile.
         */
        fun getActivateProfile(): UserProfileModel? {
            ensureInitialization(); apiLog("getActivateProfile")
            return dbRequest.getActivateProfile()
        }

        /**
         * Retrieves all available avatars.
         *
         * This function allows you to retrieve all available avatars.
         *
         * @return A PMediaMCloudLoginRequest.GetAllAvatarBuilder instance for the given endpoint URL.
         */
        fun getAllAvatarList(url: String): PMediaMCloudLoginRequest.GetAllAvatarBuilder {
            ensureInitialization(); apiLog("getAllAvatarList", "url=$url")
            return PMediaMCloudLoginRequest.GetAllAvatarBuilder(url)
        }

        /**
         * Retrieves all downloads.
         *
         * This function allows you to retrieve all downloads.
         *
         * @param downloadList Callback receiving the list of downloads.
         */
        @Throws(Exception::class)
        fun getAllDownloads(downloadList: (List<Download>) -> Unit) {
            apiLog("getAllDownloads"); psdkDownlodaer.fetchAllDownloads(downloadList)
        }

        /**
         * Retrieves all local and cloud playlists.
         *
         * This function allows you to retrieve all local and cloud playlists.
         *
         * @return A PUPlaylistRequest.GetPlaylistCloudUserBuilder instance for customizing the request.
         */
        fun getAllLocalAndCloudPlayList(): PUPlaylistRequest.GetPlaylistCloudUserBuilder {
            ensureInitialization(); apiLog("getAllLocalAndCloudPlayList")
            return PUPlaylistRequest.GetPlaylistCloudUserBuilder()
        }

        /**
         * Retrieves all profiles of a Purple Media user.
         *
         * This function allows you to retrieve all profiles of a Purple Media user.
         *
         * @return A PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder instance for customizing the request.
         */
        fun getAllProfilesMMUser(): PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder {
            ensureInitialization(); apiLog("getAllProfilesMMUser")
            return PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder()
        }

        /**
         * Fetches catch-up TV details.
         *
         * This function allows you to fetch catch-up TV details.
         *
         * @param streamId The ID of the catchup stream.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun getCatchup(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("getCatchup", "streamId=$streamId")
            return fetchDataBuilder.getDetails(PSStreamType.CATCHUP, streamId)
        }

        fun getCatchupUrl(catchupModel: CatchupShowModel?, isXstream: Boolean): String? {
            ensureInitialization(); apiLog("getCatchupUrl", "isXstreamServer=$isXstream")
            // A null model yields null without calling urlRequest. The call is still logged above.
            catchupModel ?: return null
            return urlRequest.catchupUrl(catchupModel, isXstream)
        }

        fun getCodeModeConfigurations(): PSCodeModeConfigurations {
            ensureInitialization(); apiLog("getCodeModeConfigurations")
            // Each call builds a new PSCodeModeConfigurationsRequest and returns the result of its
            // init().
            return PSCodeModeConfigurationsRequest().init()
        }

        fun getConfig(): ConfigModel? {
            ensureInitialization(); apiLog("getConfig")
            // This returns null whenever isFoundRemoteConfigFromCache is false, even if
            // PSPrefs.configs holds a value.
            return if (PSPrefs.isFoundRemoteConfigFromCache) PSPrefs.configs else null
        }

        fun getConfigFromAPI(url: String): PSConfigRequest.ConfigRequestBuilder {
            ensureInitialization(); apiLog("getConfigFromAPI", "url=$url")
            // Each call creates a new PSConfigRequest for the given URL. getConfig reads only the
            // cached result in PSPrefs.
            return PSConfigRequest().ConfigRequestBuilder(url)
        }

        fun getConnection(): ConnectionInfoModel? {
            ensureInitialization(); apiLog("getConnection")
            return dbRequest.getCurrentConnectionModel()
        }

        fun getCountly(): ApiService {
            ensureInitialization(); apiLog("getCountly")
            return countlyRequest
        }


        /**
         * Kotlin callers read these as properties (PurpleSDK.db); each one runs the get or set
         * function of the same name, which Java callers call directly.
         */
        val db: PSDbRequest @JvmName("db") get() = getDb()
        val countly: ApiService @JvmName("countly") get() = getCountly()
        val connection: ConnectionInfoModel? @JvmName("connection") get() = getConnection()
        val macAddress: String @JvmName("macAddress") get() = getMacAddress()
        val codeModeConfigurations: PSCodeModeConfigurations @JvmName("codeModeConfigurations") get() = getCodeModeConfigurations()
        var activateProfile: UserProfileModel?
            @JvmName("activateProfile") get() = getActivateProfile()
            @JvmName("activateProfile") set(value) = setActivateProfile(value)

        fun getDb(): PSDbRequest {
            ensureInitialization(); apiLog("getDb")
            return dbRequest
        }

        fun getDownloadInGroup(groupId: Int, downloadList: (List<Download>) -> Unit) {
            apiLog("getDownloadInGroup", "downloadGroupId=$groupId"); psdkDownlodaer.fetchDownloadList(groupId, downloadList)
        }

        fun getDownloadMediaSize(
                url: String,
                filePath: String,
                onDownloadSize: (Long) -> Unit,
                onError: (Error) -> Unit
        ) {
            // The size arrives asynchronously through onDownloadSize as a Long. Errors arrive
            // through onError with the fetch2 Error type.
            apiLog("getDownloadMediaSize", "url=$url, filePath=$filePath"); psdkDownlodaer.getDownloadSize(url, filePath, onDownloadSize, onError)
        }

        /**
         * Retrieves the catchup URL for the given EPG description, stream ID, and server type.
         *
         * @param epgModelDescription The description of the EPG.
         * @param streamId The stream ID.
         * @param isXstream Boolean indicating whether the server is Xstream.
         * @return The catchup URL, or null if the description or the stream ID is missing.
         */
        fun getEpgCatchupUrl(
                epgModelDescription: EPGModelDescription?,
                streamId: String?,
                isXstream: Boolean
        ): String? {
            ensureInitialization(); apiLog("getEpgCatchupUrl", "streamId=$streamId, isXstreamServer=$isXstream")

            // This returns null without touching urlRequest when the description is null or the
            // stream ID fails isNullOrBlankOrNullText. The streamId!! in the else branch relies on
            // that check returning true for a null streamId.
            return when {
                epgModelDescription == null -> null
                streamId.isNullOrBlankOrNullText() -> null
                else -> urlRequest.epgCatchupUrl(epgModelDescription, streamId!!, isXstream)
            }
        }

        /**
         * Retrieves the live TV URL for the given stream ID and extension.
         *
         * Note: Before calling this method, ensure that the required arguments are not null.
         *
         * @param streamId The stream ID.
         * @param extension The file extension.
         * @return The live TV URL.
         */
        fun getLiveTvUrl(streamId: String?, extension: String?): String? {
            ensureInitialization(); apiLog("getLiveTvUrl", "streamId=$streamId, extension=$extension")
            // Both the stream ID and the extension are required here. If either fails the check,
            // the result is null, and the !! on the next line cannot fail.
            if (streamId.isNullOrBlankOrNullText() || extension.isNullOrBlankOrNullText()) return null
            return StreamUrlBuilder.buildStreamUrl(urlRequest, PSStreamType.LIVE, streamId!!, extension!!)
        }

        /**
         * Retrieves the login users via device key builder.
         *
         * This function allows you to retrieve the login users via device key.
         *
         * @param deviceKey The device key.
         * @return A `PUDeviceRequest.GetLoginUserViaDeviceKeyBuilder` instance to further customize the request.
         */
        fun getLoginUsersViaDeviceKey(
                deviceKey: String,
                packageName: String? = null
        ): PUDeviceRequest.GetLoginUserViaDeviceKeyBuilder {
            ensureInitialization(); apiLog("getLoginUsersViaDeviceKey", "deviceKey=$deviceKey, packageName=$packageName")
            // As in deleteLoginDevice, a null packageName is passed on without change.
            return PUDeviceRequest.GetLoginUserViaDeviceKeyBuilder(deviceKey, packageName)
        }

        /**
         * Retrieves the MAC address of the device.
         *
         * This function allows you to retrieve the MAC address of the device.
         *
         * @return The MAC address of the device.
         */
        fun getMacAddress(): String {
            ensureInitialization(); apiLog("getMacAddress")
            // The value returned by session() is not used. The call only has to happen before
            // AppSession.pseudoDeviceId() is read. The string returned is AppSession.pseudoDeviceId().
            urlRequest.session()
            return AppSession.pseudoDeviceId()
        }

        /**
         * Retrieves the movie URL for the given stream ID and extension.
         *
         * Note: Before calling this method, ensure that the required arguments are not null.
         *
         * @param streamId The stream ID.
         * @param extension The file extension.
         * @return The movie URL.
         */
        fun getMovieUrl(
                streamId: String?,
                extension: String?,
                movieInfo: MediaInfoModel? = null
        ): String? {
            ensureInitialization(); apiLog("getMovieUrl", "streamId=$streamId, extension=$extension")
            // Only streamId is required. extension and movieInfo may be null and are passed to the
            // URL builder as they are.
            if (streamId.isNullOrBlankOrNullText()) return null
            return StreamUrlBuilder.buildStreamUrlWithModel(urlRequest, PSStreamType.VOD, streamId!!, extension, movieInfo)
        }

        fun getPUserLoginCModel() : PUserLoginCModel {
            apiLog("getPUserLoginCModel")
            return PSPrefs.pUserLoginCModel
        }

        /**
         * Retrieves the profile by profile ID of a Purple Media user.
         *
         * This function allows you to retrieve the profile by profile ID of a Purple Media user.
         *
         * @return A PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder instance for customizing the request.
         */
        fun getProfileByProfileIdMMUser(): PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder {
            ensureInitialization(); apiLog("getProfileByProfileIdMMUser")
            return PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder()
        }

        /**
         * Retrieves the Purple Media access token.
         *
         * This function allows you to retrieve the Purple Media access token.
         *
         * @return The Purple Media access token.
         */
        fun getPurpleMediaAccessToken(): String {
            // This reads PSPrefs directly without ensureInitialization. It depends on
            // PSPrefs.initialize having run inside initialize.
            apiLog("getPurpleMediaAccessToken"); return PSPrefs.purpleMediaAccessToken ?: ""
        }

        /**
         * Retrieves the Purple User access token.
         *
         * This function allows you to retrieve the Purple User access token.
         *
         * @return The Purple User access token.
         */
        fun getPurpleUserAccessToken(): String {
            apiLog("getPurpleUserAccessToken"); return PSPrefs.purpleUserAccessToken ?: ""
        }

        /**
         * Retrieves the base URL for the Recording service for the Purple User service.
         *
         * This function allows you to retrieve the base URL for the Recording service for the Purple User service.
         *
         * @return The base URL for the Recording service for the Purple User service.
         */
        fun getRecordingBaseUrl(): String = recordingBaseUrl

        /**
         * Retrieves the recording manager instance.
         *
         * This function allows you to retrieve the recording manager instance.
         *
         * @return The recording manager instance.
         */
        fun getRecordingManager(): RecordingManager {
            // This returns the RecordingManager object and does not check initialization.
            apiLog("getRecordingManager"); return RecordingManager.INSTANCE
        }

        /**
         * Fetches series details.
         *
         * This function allows you to fetch details of a series.
         *
         * @param streamId The ID of the series stream.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun getSeriesDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("getSeriesDetails", "streamId=$streamId")
            return fetchDataBuilder.getDetails(PSStreamType.SERIES, streamId)
        }

        /**
         * Retrieves the series episode URL.
         *
         * This function allows you to retrieve the URL of a series episode.
         *
         * @param episodeId The ID of the episode.
         * @param extension The file extension of the episode.
         * @return The URL of the series episode.
         */
        fun getSeriesEpisodeUrl(
                episodeId: String?,
                extension: String?,
                episode: Episodes? = null
        ): String? {
            ensureInitialization(); apiLog("getSeriesEpisodeUrl", "episodeId=$episodeId, extension=$extension")
            // As with getMovieUrl, only episodeId is checked. A null extension or episode is
            // forwarded unchanged.
            if (episodeId.isNullOrBlankOrNullText()) return null
            return urlRequest.streamUrl(PSStreamType.SERIES, episodeId!!, extension, episode)
        }

        /**
         * Retrieves the series TMDB details.
         *
         * This function allows you to retrieve the TMDB details of a series.
         *
         * @param apiKey The TMDB API key.
         * @param tmdbId The TMDB ID of the series.
         * @param seriesName The name of the series.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun getSeriesTMDBDetails(
                apiKey: String,
                tmdbId: String,
                seriesName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("getSeriesTMDBDetails", "tmdbId=$tmdbId, seriesName=$seriesName")
            return fetchDataBuilder.getTmdb(
                    PSStreamType.SERIES,
                    apiKey,
                    tmdbId,
                    seriesName
            )
        }

        /**
         * Fetches VOD details.
         *
         * This function allows you to fetch details of a VOD (Video On Demand) item.
         *
         * @param streamId The ID of the VOD item stream.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun getVodDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("getVodDetails", "streamId=$streamId")
            return fetchDataBuilder.getDetails(PSStreamType.VOD, streamId)
        }

        /**
         * Fetches VOD TMDB details.
         *
         * This function allows you to fetch details of a VOD item from TMDB (The Movie Database).
         *
         * @param apiKey The TMDB API key.
         * @param tmdbId The TMDB ID of the VOD item.
         * @param movieName The name of the movie.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun getVodTMDBDetails(
                apiKey: String,
                tmdbId: String,
                movieName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("getVodTMDBDetails", "tmdbId=$tmdbId, movieName=$movieName")
            return fetchDataBuilder.getTmdb(
                    PSStreamType.VOD,
                    apiKey,
                    tmdbId,
                    movieName
            )
        }

        /**
         * Fetches VPN list.
         *
         * This function allows you to fetch a list of VPNs.
         *
         * @param url The URL of the VPN list.
         * @return A `PSVpnRequest.VpnBuilder` instance to further customize the request.
         */
        fun getVpnList(url: String): PSVpnRequest.VpnBuilder {
            ensureInitialization(); apiLog("getVpnList", "url=$url")
            // A new VpnBuilder is created for each URL. No state is kept here between calls.
            return PSVpnRequest.VpnBuilder(url)
        }
        /**
         * This overload takes a channel model. Unlike the one above, it rejects only a null model
         * or a null streamId; a blank streamId is passed on.
         */
        fun getEpgCatchupUrl(
                episodeModel: LiveChannelForSc?,
                isXstream: Boolean
        ): String? {
            ensureInitialization(); apiLog("getEpgCatchupUrl", "streamId=${episodeModel?.streamId}, isXstreamServer=$isXstream")
            // When the model or its streamId is null, the Elvis operator returns null before any
            // URL is built. After this line the compiler treats episodeModel as non-null, which
            // allows it to be passed on directly.
            episodeModel?.streamId ?: return null
            return urlRequest.channelCatchupUrl(episodeModel, isXstream)

        }

        /**
         * Initializes the Purple SDK with the provided parameters.
         *
         * This function initializes the Purple SDK with the given parameters such as Application instance, Countly option,
         * cloud synchronization status, Purple User base URL, user media database base URL, cloud recording status,
         * recording base URL, developer mode, application name with Purple User, LoadPreference
         *
         * @param application The Application instance.
         * @param crashEnabled Crash enabled status of Countly Analytics.
         * @param language Language passed to the Countly Analytics setup.
         * @param enableCountly Countly flag for enabling Analytics (optional, default is true).
         * @param isCloudSync Cloud synchronization status.
         * @param purpleUserBaseUrlLink Purple User base URL.
         * @param userMediaDataBaseUrlLink User media database base URL.
         * @param isCloudRecordingOn Cloud recording status.
         * @param recordingBaseUrlLink Recording base URL.
         * @param isAppInDevMode Developer mode status.
         * @param appName Application name.
         * @param psdkDownloadConfiguration Configuration for the download manager.
         * @param loadPreference Preference for data loading.
         * @param isLoggingEnabled Logging status (optional, default is false).
         * @param logLevel Minimum log level (optional, default is DEBUG).
         * @param enableVpnBlocking VPN blocking flag, reported in the initialize log line (optional, default is false).
         */
        fun initialize(
                application: Application,
                crashEnabled: Boolean,
                language: String,
                enableCountly: Boolean = true,
                isCloudSync: Boolean,
                purpleUserBaseUrlLink: String,
                userMediaDataBaseUrlLink: String,
                isCloudRecordingOn: Boolean,
                recordingBaseUrlLink: String,
                isAppInDevMode: Boolean,
                appName: String,
                psdkDownloadConfiguration: PSDKDownloadConfiguration,
                loadPreference: PSLoadPreference,
                isLoggingEnabled: Boolean = false,
                logLevel: PSLogLevel = PSLogLevel.DEBUG,
                enableVpnBlocking: Boolean = false
        ) {
            // The logger level and on/off flag are applied first. The log calls made later in
            // initialize, including the summary at the end, then follow the caller's settings.
            PSLogger.setMinLogLevel(logLevel)
            PSLogger.setLogsEnabled(isLoggingEnabled)

            // ensureInitialization looks only at sdkContext, countlyRequest, dbRequest and
            // urlRequest, and all four are assigned within these first lines. If a later step
            // throws, such as the Koin lookups, the Countly setup or the downloader setup,
            // ensureInitialization already passes even though initialize did not reach its end.
            sdkContext = application
            countlyRequest = ApiService()
            // PSPrefs is set up before PSDbRequest and StreamUrlBuilder are constructed. The
            // methods that read or write PSPrefs without calling ensureInitialization also depend
            // on this call having run: the token getters and savers, getPUserLoginCModel,
            // setPurchasedStatus, isPurchased and saveCountriesData.
            PSPrefs.initialize(application)
            dbRequest = PSDbRequest()
            urlRequest = StreamUrlBuilder()
            // cloudSyncOn must be assigned before the if below reads it to decide whether the two
            // cloud URLs are stored.
            cloudSyncOn = isCloudSync
            this.isRecordingOn = isCloudRecordingOn
            appInDevMode = isAppInDevMode
            PurpleSDK.applicationName = appName
            PurpleSDK.performanceType = loadPreference

            // The Purple User and media-data URLs are stored only when cloud sync is on. Otherwise
            // they keep their current values and can still be set later through
            // setPurpleUserBaseUrl and setUserMediaDataBaseUrl. Neither getter nor setter checks
            // the cloud-sync flag.
            if (cloudSyncOn) {
                PurpleSDK.purpleUserBaseUrl = purpleUserBaseUrlLink
                PurpleSDK.userMediaDataBaseUrl = userMediaDataBaseUrlLink
            }

            // Same rule for recording: with isCloudRecordingOn false the field keeps its current
            // value. Only the SessionManager call below receives the link unconditionally.
            if (this.isRecordingOn) {
                PurpleSDK.recordingBaseUrl = recordingBaseUrlLink
            }

            countlyRequest.initialize(
                    application,
                    crashEnabled,
                    language,
                    enableCountly
            )

            // The Koin inject delegate is lazy, so SessionManager is resolved on the first access
            // on the next line, not here. Koin must already be started when initialize runs; if it
            // is not, that access throws before the remaining steps run.
            val sessionManager by KoinJavaComponent.inject<SessionManager>(SessionManager::class.java)
            // The recording link is pushed to SessionManager whether or not isCloudRecordingOn is
            // true. The recordingBaseUrl field is only assigned when it is true. So with recording
            // off, getRecordingBaseUrl keeps its earlier value while SessionManager still receives
            // recordingBaseUrlLink.
            sessionManager.updateBaseUrl(recordingBaseUrlLink)
            // sdkContext was assigned the Application a few lines above, so this let block always
            // runs here. Reading psDatabase triggers its lazy Koin lookup; within initialize, this
            // is the point where the PSDatabase binding must be resolvable.
            sdkContext?.let { CloudRecordingDownloadManager.INSTANCE.initialize(it, psDatabase.downloadTaskDao(), appName) }

            // Position 1 makes Conscrypt the most preferred security provider. JCA lookups made
            // after this line, such as SSLContext, Cipher and MessageDigest, resolve to it before
            // the platform providers. If a provider with the same name is already installed,
            // insertProviderAt leaves the list unchanged and returns -1, so calling initialize a
            // second time does not add another copy. It runs before psdkDownlodaer.initialize, so
            // anything that initialization obtains through these lookups already sees Conscrypt
            // first.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
            psdkDownlodaer.initialize(psdkDownloadConfiguration)

            PSLogger.d(
                "initialize: PurpleSDK initialized, appName=$appName, cloudSync=$isCloudSync, isCloudRecordingOn=$isCloudRecordingOn, enableLogs=$isLoggingEnabled, vpnBlocking=$enableVpnBlocking"
            )
        }

        /**
         * Checks if cloud synchronization is enabled.
         *
         * This function checks if cloud synchronization is enabled.
         *
         * @return The cloud synchronization status.
         */
        fun isCloudSyncOn(): Boolean = cloudSyncOn

        /**
         * Checks if the developer mode is enabled.
         *
         * This function checks if the developer mode is enabled.
         *
         * @return The developer mode status.
         */
        fun isDevModeOn(): Boolean = appInDevMode

        /**
         * Checks if SDK API logging is currently enabled.
         *
         * @return true if logging is enabled, false otherwise
         */
        fun isLoggingEnabled(): Boolean = PSLogger.isLogsEnabled()

        /**
         * Checks if the user has purchased.
         *
         * This function checks if the user has purchased.
         *
         * @return The purchased status.
         */
        fun isPurchased(): Boolean = PSPrefs.purchasedStatus

        /**
         * Checks if the cloud recording is enabled.
         *
         * This function checks if the cloud recording is enabled.
         *
         * @return The cloud recording status.
         */
        fun isRecordingOn(): Boolean = isRecordingOn

        /**
         * Logs in a Purple Cloud user.
         *
         * This function allows you to log in a Purple Cloud user with the provided credentials.
         *
         * @param userLoginRequestModel The login request model containing the user's credentials.
         * @return A PULoginRequest.LoginCloudUserBuilder instance for further customization.
         */
        fun loginCloudUser(userLoginRequestModel: UserLoginRequestModel): PULoginRequest.LoginCloudUserBuilder {
            ensureInitialization(); apiLog("loginCloudUser")
            return PULoginRequest.LoginCloudUserBuilder(userLoginRequestModel)
        }

        /**
         * Logs in a Purple Cloud user via their account.
         *
         * This function allows you to log in a Purple Cloud user using their account.
         *
         * @param userLoginRequestModel The login request model containing the user's credentials.
         * @return A PULoginRequest.LoginCloudUserViaAccountBuilder instance for further customization.
         */
        fun loginCloudUserViaAccount(userLoginRequestModel: UserLoginRequestModel): PULoginRequest.LoginCloudUserViaAccountBuilder {
            ensureInitialization(); apiLog("loginCloudUserViaAccount")
            return PULoginRequest.LoginCloudUserViaAccountBuilder(userLoginRequestModel)
        }

        /**
         * Logs in a Purple Media user.
         *
         * This function allows you to log in a Purple Media user with the provided credentials.
         * It's a part of the Purple Media user management module in the Purple SDK.
         *
         * @return A PMediaMCloudLoginRequest.LoginMediaMUserBuilder instance for further customization.
         */
        fun loginMMUser(): PMediaMCloudLoginRequest.LoginMediaMUserBuilder {
            ensureInitialization(); apiLog("loginMMUser")
            return PMediaMCloudLoginRequest.LoginMediaMUserBuilder()
        }


        /**
         * Logs in with a login code.
         *
         * This function allows you to log in with a login code.
         *
         * @param loginCode The login code to login with.
         * @return A `PSLoginRequest.LoginWithCodeBuilder` instance to further customize the request.
         */
        fun loginWithCode(loginCode: String): PSLoginRequest.LoginWithCodeBuilder {
            ensureInitialization(); apiLog("loginWithCode", "loginCode=$loginCode")
            return PSLoginRequest.LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
        }

        /**
         * Logs in using M3U.
         *
         * This function allows you to log in using M3U.
         *
         * @param url The URL of the M3U stream.
         * @return A `PSLoginRequest.M3ULoginBuilder` instance to further customize the request.
         */
        fun m3uLogin(url: String): PSLoginRequest.M3ULoginBuilder {
            ensureInitialization(); apiLog("m3uLogin", "url=$url")
            return PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U)
        }

        /**
         * Logs in using MAC key.
         *
         * This function allows you to log in using a MAC key.
         *
         * @param macKey The MAC key to login with.
         * @param isLogin A boolean flag indicating whether the login is for login (default is false).
         * @return A `PSLoginRequest.MacKeyLoginBuilder` instance to further customize the request.
         */
        fun macKeyLogin(
                macKey: String,
                isLogin: Boolean = false
        ): PSLoginRequest.MacKeyLoginBuilder {
            // isLogin defaults to false. The MAC key itself appears in the log line.
            ensureInitialization(); apiLog("macKeyLogin", "macKey=$macKey, isLogin=$isLogin")
            return PSLoginRequest.MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, isLogin)
        }

        /**
         * run logs the call and then yields psdkDownlodaer.flow as the result. Every call hands
         * back the flow of the same downloader instance.
         */
        fun observeDownloadEvents() = run { apiLog("observeDownloadEvents"); psdkDownlodaer.flow }

        /**
         * Logs in using OneStream.
         *
         * This function allows you to log in using OneStream.
         *
         * @param url The OneStream URL to log in with.
         *
         * @return A `PSLoginRequest.OneStreamLoginBuilder` instance to further customize the request.
         */
        fun oneStreamLogin(url: String): PSLoginRequest.OneStreamLoginBuilder {
            ensureInitialization(); apiLog("oneStreamLogin", "url=$url")
            return PSLoginRequest.OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
        }

        /**
         * Parses playlist data from Fisnik.
         *
         * This function allows you to parse playlist data from Fisnik.
         *
         * @param response The response from Fisnik.
         * @return A `PSParseDataRequest.ParseDataBuilder` instance to further customize the request.
         */
        fun parseFisnikPlaylist(response: String): PSParseDataRequest.ParseDataBuilder {
            ensureInitialization(); apiLog("parseFisnikPlaylist", "response.length=${response.length}")
            // Fisnik and Fusion parsing use the same builder class. Only the trailing integer
            // tells them apart: 0 here and 1 in parseFusionPlaylist. Only the response length is
            // logged, not the body.
            return PSParseDataRequest.ParseDataBuilder(response, 0)
        }

        /**
         * Parses playlist data from Fusion.
         *
         * This function allows you to parse playlist data from Fusion.
         *
         * @param response The response from Fusion.
         * @return A `PSParseDataRequest.ParseDataBuilder` instance to further customize the request.
         */
        fun parseFusionPlaylist(response: String): PSParseDataRequest.ParseDataBuilder {
            ensureInitialization(); apiLog("parseFusionPlaylist", "response.length=${response.length}")
            // The integer 1 is the only difference from parseFisnikPlaylist. Swapping the two
            // values would route each response to the other parser.
            return PSParseDataRequest.ParseDataBuilder(response, 1)
        }

        /**
         * Pauses a download with the given download ID.
         *
         * This function allows you to pause a download specified by its ID.
         *
         * @param id The unique identifier of the download to be paused.
         */
        fun pauseDownload(id: Int) {
            apiLog("pauseDownload", "id=$id"); psdkDownlodaer.pauseDownload(id)
        }

        /**
         * Retrieves the performance type preference.
         *
         * This function allows you to retrieve the performance type preference.
         *
         * @return The performance type preference.
         */
        fun performanceType() = performanceType

        /**
         * Logs in with a QR code.
         *
         * This function allows you to log in with a QR code.
         *
         * @param qrcode The QR code to login with.
         * @return A `PSLoginRequest.QrCodeLoginBuilder` instance to further customize the request.
         */
        fun qrCodeLogin(qrcode: String): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization(); apiLog("qrCodeLogin", "qrcode=$qrcode")
            return PSLoginRequest.QrCodeLoginBuilder(qrcode, PSLoginType.QR_CODE)
        }

        /**
         * Registers with a QR code register.
         *
         * This function allows you to register with a QR code.
         *
         * @return A `PSLoginRequest.QrCodeLoginBuilder` instance to further customize the request.
         */
        fun qrCodeRegister(): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization(); apiLog("qrCodeRegister")
            // Registration reuses QrCodeLoginBuilder without a code. PSLoginType.QR_CODE_REGISTER
            // is what separates it from qrCodeLogin.
            return PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
        }

        /**
         * Registers a Purple Cloud user.
         *
         * This function allows you to register a Purple Cloud user.
         *
         * @return A PULoginRequest.RegisterCloudUserBuilder instance for further customization.
         */
        fun registerCloudUser(): PULoginRequest.RegisterCloudUserBuilder {
            ensureInitialization(); apiLog("registerCloudUser")
            return PULoginRequest.RegisterCloudUserBuilder()
        }

        /**
         * Registers a Purple Media user.
         *
         * This function allows you to register a Purple Media user with the provided credentials.
         * It's a part of the Purple Media user management module in the Purple SDK.
         *
         * @return A PMediaMCloudLoginRequest.RegisterMediaMUserBuilder instance for further customization.
         */
        fun registerMMUser(): PMediaMCloudLoginRequest.RegisterMediaMUserBuilder {
            ensureInitialization(); apiLog("registerMMUser")
            return PMediaMCloudLoginRequest.RegisterMediaMUserBuilder()
        }

        /**
         * Renames a profile of a Purple Media user.
         *
         * This function allows you to rename a profile of a Purple Media user.
         *
         * @return A PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder instance for further customization.
         */
        fun renameProfileMMUser(): PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder {
            ensureInitialization(); apiLog("renameProfileMMUser")
            return PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder()
        }

        /**
         * Resets the password for a Purple Cloud user.
         *
         * This function allows you to reset the password for a Purple Cloud user.
         *
         * @return A PULoginRequest.ResetPasswordCloudUserBuilder instance for further customization.
         */
        fun resetPasswordCloudUser(): PULoginRequest.ResetPasswordCloudUserBuilder {
            ensureInitialization(); apiLog("resetPasswordCloudUser")
            return PULoginRequest.ResetPasswordCloudUserBuilder()
        }

        /**
         * Resumes a download with the given download ID.
         *
         * This function allows you to resume a download specified by its ID.
         *
         * @param id The unique identifier of the download to be resumed.
         */
        fun resumeDownload(id: Int) {
            apiLog("resumeDownload", "id=$id"); psdkDownlodaer.resumeDownload(id)
        }

        /**
         * Saves the list of countries.
         *
         * This function allows you to save the list of countries.
         *
         * @param countries The list of countries to save.
         */
        fun saveCountriesData(countries: List<PSCountryModel>) {
            // The stored list is replaced as a whole by the given list. Only its size is logged.
            apiLog("saveCountriesData", "count=${countries.size}"); PSPrefs.countries = countries
        }

        /**
         * Saves the Purple Media access token.
         *
         * This function allows you to save the Purple Media access token.
         *
         * @param accessToken The Purple Media access token to save.
         */
        fun savePurpleMediaAccessToken(accessToken: String) {
            // Only the method name is logged, not the token. PSPrefs must have been initialized by
            // initialize, because this call does not check it.
            apiLog("savePurpleMediaAccessToken"); PSPrefs.savePurpleMediaAccessToken(accessToken)
        }

        /**
         * Saves the Purple User access token.
         *
         * This function allows you to save the Purple User access token.
         *
         * @param accessToken The Purple User access token to save.
         */
        fun savePurpleUserAccessToken(accessToken: String) {
            // As with the media token, the value is not logged and initialization is not checked.
            apiLog("savePurpleUserAccessToken"); PSPrefs.savePurpleUserAccessToken(accessToken)
        }

        /**
         * Scraps a TV series.
         *
         * Currently this function only logs the call.
         *
         * @param context The Activity instance.
         * @param seriesName The name of the TV series.
         */
        fun scapSeries(context: Activity, seriesName: String) {
            apiLog("scapSeries", "seriesName=$seriesName")
        }

        /**
         * Scraps a movie.
         *
         * This function allows you to scrap a movie.
         *
         * @param movieName The name of the movie.
         */
        fun scrapMovie(movieName: String) {
            apiLog("scrapMovie", "movieName=$movieName")
            // The trailing lambda is empty, so the result of findOrUploadMovie is dropped. The
            // method returns before that work completes. It skips ensureInitialization.
            PScrapper.INSTANCE.findOrUploadMovie(movieName, true, null) { }
        }

        /**
         * Searches for OMDB details.
         *
         * This function allows you to search for details of a movie or series from OMDB (Open Movie Database).
         *
         * @param context The Activity instance.
         * @param psStreamType The type of the stream (movie or series).
         * @param apiKey The API key for OMDB.
         * @param movieTitle The title of the movie to search.
         * @param seriesName The name of the series to search.
         * @param seriesNumber The season number for series.
         * @param episodeNumber The episode number for series.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun searchOMDBDetails(
                context: Activity,
                psStreamType: PSStreamType,
                apiKey: String? = null,
                movieTitle: String? = null,
                seriesName: String? = null,
                seriesNumber: String? = null,
                episodeNumber: String? = null
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("searchOMDBDetails", "psStreamType=$psStreamType, movieTitle=$movieTitle, seriesTile=$seriesName, season=$seriesNumber, episode=$episodeNumber")

            // When apiKey is null, the fixed literal is forwarded in its place. Any non-null key,
            // including a blank one, is passed as given.
            val api = apiKey ?: "YOUR_OMDB_API_KEY"
            return fetchDataBuilder.searchOMDB(
                    psStreamType,
                    api,
                    movieTitle,
                    seriesName,
                    seriesNumber,
                    episodeNumber
            )
        }

        /**
         * Searches for subtitles.
         *
         * This function allows you to search for subtitles from OpenSubtitles.
         *
         * @param context The Activity instance.
         * @param openSubtitlesUrl The OpenSubtitlesUrl containing search parameters.
         * @param apiKey The API key for OpenSubtitles.
         * @param timeoutMillis The timeout in milliseconds for the search operation.
         * @param hSuccessListener The callback for successful retrieval of subtitles.
         * @param hErrorListener The callback for error occurred during subtitle retrieval.
         */
        fun searchSubtitle(
                context: Activity,
                openSubtitlesUrl: OpenSubtitlesUrl,
                apiKey: String? = null,
                timeoutMillis: Long = 20000L,
                hSuccessListener: (totalPages: Int?, list: List<OpenSubtitleItem>) -> Unit,
                hErrorListener: (PSCloudError) -> Unit
        ) {
            ensureInitialization(); apiLog("searchSubtitle")
            // The same null-only fallback as searchOMDBDetails applies. The default timeout of
            // 20000 ms is 20 seconds.
            val key = apiKey ?: "YOUR_OMDB_API_KEY"
            PMediaMCloudPlaylistRequest().searchSubtitle(
                    context,
                    openSubtitlesUrl,
                    key,
                    timeoutMillis,
                    hSuccessListener,
                    hErrorListener
            )
        }

        /**
         * Searches for TMDB details.
         *
         * This function allows you to search for details of a movie or series from TMDB (The Movie Database).
         *
         * @param streamId The type of the stream (movie or series).
         * @param apiKey The API key for TMDB.
         * @param searchText The text to search.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun searchTMDBDetails(
                streamId: PSStreamType,
                apiKey: String,
                searchText: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("searchTMDBDetails", "streamId=$streamId, searchText=$searchText")
            return fetchDataBuilder.searchTmdb(streamId, apiKey, searchText)
        }

        /**
         * Sets the activated user profile.
         *
         * This function allows you to set the activated user profile.
         *
         * @param userProfileModel The user profile data to set.
         */
        fun setActivateProfile(userProfileModel: UserProfileModel?) {
            ensureInitialization(); apiLog("setActivateProfile", "profileId=${userProfileModel?.profileId}")
            // Passing null stores null as the active profile. getActivateProfile then returns
            // null.
            dbRequest.setActivateProfile(userProfileModel)
        }

        /**
         * Sets the connection data.
         *
         * This function allows you to set the connection data.
         *
         * @param connectionModel The connection data to set.
         */
        fun setConnection(connectionModel: ConnectionInfoModel) {
            ensureInitialization(); apiLog("setConnection", "uid=${connectionModel.uid}")
            // This replaces the current connection held by dbRequest. getConnection returns it
            // afterwards.
            dbRequest.setCurrentConnectionModel(connectionModel)
        }

        /**
         * Sets the purchased status.
         *
         * This function allows you to set the purchased status.
         *
         * @param isPurchased The purchased status to set.
         */
        fun setPurchasedStatus(isPurchased: Boolean) {
            // isPurchased reads back this same PSPrefs field. No ensureInitialization is done.
            apiLog("setPurchasedStatus", "purchased=$isPurchased"); PSPrefs.purchasedStatus = isPurchased
        }

        /**
         * Sets the base URL for the Purple User service.
         *
         * This function allows you to set the base URL for the Purple User Service.
         *
         * @param url The base URL for the Purple User Service.
         */
        fun setPurpleUserBaseUrl(url: String) {
            // The URL is stored whether or not cloud sync was enabled at initialize. No
            // ensureInitialization call is made.
            apiLog("setPurpleUserBaseUrl", "url=$url"); purpleUserBaseUrl = url
        }

        /**
         * Sets the base URL for the Recording service for the Purple User service.
         *
         * This function allows you to set the base URL for the Recording service for the Purple User service.
         *
         * @param url The base URL for the Recording service.
         */
        fun setRecordingBaseUrl(url: String) {
            // Unlike setPurpleUserBaseUrl and setUserMediaDataBaseUrl, this setter also pushes the
            // URL to SessionManager. SessionManager is resolved lazily from Koin on the next line,
            // so Koin must be running. The isRecordingOn flag is not consulted.
            apiLog("setRecordingBaseUrl", "url=$url"); recordingBaseUrl = url
            val sessionManager by KoinJavaComponent.inject<SessionManager>(SessionManager::class.java)
            sessionManager.updateBaseUrl(recordingBaseUrl)
        }

        /**
         * Sets the base URL for the user media data service.
         *
         * This function allows you to set the base URL for the user media data service.
         *
         * @param url The base URL for the user media data service.
         */
        fun setUserMediaDataBaseUrl(url: String) {
            // Like setPurpleUserBaseUrl, this only replaces the field; no other component is told
            // about the new value.
            apiLog("setUserMediaDataBaseUrl", "url=$url"); userMediaDataBaseUrl = url
        }

        /**
         * Switches the active playlist.
         *
         * This function allows you to switch the active playlist to the specified user ID.
         *
         * @param uId The user ID.
         * @return A `PSSwitchPlaylistRequest.SwitchPlaylistBuilder` instance to further customize the request.
         */
        fun switchPlaylist(uId: Long): PSSwitchPlaylistRequest.SwitchPlaylistBuilder {
            ensureInitialization(); apiLog("switchPlaylist", "uid=$uId")
            // Each call returns a new builder bound to the given uId.
            return PSSwitchPlaylistRequest.SwitchPlaylistBuilder(uId)
        }

        /**
         * Syncs the connection module DNS.
         *
         * This function allows you to sync the connection module DNS.
         *
         * @param skipStreamTypes Set of streamType for those user choose to skip update dns
         * @param onComplete callback -> Set<PSStreamType> return with those skipped module which has not been updated by user
         */
        fun syncConnectionModuleDns(skipStreamTypes:Set<PSStreamType> = setOf(), onComplete:(Set<PSStreamType>)->Unit){
            ensureInitialization(); apiLog("syncConnectionModuleDns", "skipStreamTypes=${skipStreamTypes}")
            // With the default empty set, no stream type is skipped. onComplete receives the set
            // of stream types whose DNS was not updated.
            dbRequest.syncConnectionModuleDns(skipStreamTypes,onDbOperation = onComplete)
        }

        /**
         * Searches for actors using TMDB API.
         *
         * This function allows you to search for actors from TMDB (The Movie Database).
         *
         * @param apiKey The API key for TMDB.
         * @param searchText The name of the actor to search.
         * @return A `PSFetchDataRequest.FetchRequestBuilder` instance to further customize the request.
         */
        fun tmdbActorSearch(
                apiKey: String,
                searchText: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization(); apiLog("tmdbActorSearch", "searchText=$searchText")
            return fetchDataBuilder.tmdbActorSearch(apiKey, searchText)
        }

        /**
         * Updates bulk favorites to the cloud.
         *
         * This function allows you to update bulk favorites to the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.UpdateBulkFavouriteToCloudMediaMBuilder` instance to further customize the request.
         */
        fun updateBulkFavourite(): PMediaMCloudPlaylistRequest.UpdateBulkFavouriteToCloudMediaMBuilder {
            ensureInitialization(); apiLog("updateBulkFavourite")
            return PMediaMCloudPlaylistRequest.UpdateBulkFavouriteToCloudMediaMBuilder()
        }

        /**
         * Updates the connection module DNS.
         *
         * This function allows you to update the connection module DNS.
         *
         * @param liveDns Live DNS.
         * @param epgDns EPG DNS.
         * @param movieDns Movie DNS.
         * @param seriesDns Series DNS.
         * @param catchUp Catch-up DNS.
         * @param sportGuideDns Sport guide DNS.
         * @param onComplete Callback invoked when the update is complete.
         */
        fun updateConnectionModuleDns(
                liveDns: String?,
                epgDns: String?,
                movieDns: String?,
                seriesDns: String?,
                catchUp: String?,
                sportGuideDns: String?,
                onComplete: () -> Unit
        ) {
            ensureInitialization(); apiLog("updateConnectionModuleDns", "liveDns=$liveDns, epgDns=$epgDns, movieDns=$movieDns, seriesDns=$seriesDns, catchupDns=$catchUp, sportGuideDns=$sportGuideDns")
            // Each DNS value is nullable and is passed to dbRequest unchanged, in this fixed
            // order. onComplete is passed by name, as onDbOperation.
            dbRequest.updateConnectionModuleDns(
                    liveDns,
                    epgDns,
                    movieDns,
                    seriesDns,
                    catchUp,
                    sportGuideDns,
                    onDbOperation = onComplete
            )
        }

        /**
         * Updates favorites to the cloud.
         *
         * This function allows you to update favorites to the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder` instance to further customize the request.
         */
        fun updateFavourite(): PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder {
            ensureInitialization(); apiLog("updateFavourite")
            return PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder()
        }

        /**
         * Updates history to the cloud.
         *
         * This function allows you to update history to the cloud.
         *
         * @return A `PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder` instance to further customize the request.
         */
        fun updateHistory(): PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder {
            ensureInitialization(); apiLog("updateHistory")
            return PMediaMCloudPlaylistRequest().UpdateHistoryToCloudMediaBuilder()
        }

        /**
         * Updates parental control settings to the cloud.
         *
         * This function allows you to update parental control settings to the cloud.
         *
         * @return A `PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder` instance to further customize the request.
         */
        fun updateParentalControl(): PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder {
            ensureInitialization(); apiLog("updateParentalControl")
            return PMMParentalControlRequest().UpdateParentalControlToCloudMediaMBuilder()
        }

        /**
         * Uploads a playlist to the cloud.
         *
         * This function allows you to upload a playlist to the cloud.
         *
         * @return A `PUPlaylistRequest.UploadPlaylistCloudUserBuilder` instance to further customize the request.
         */
        fun uploadPlaylistToCloud(): PUPlaylistRequest.UploadPlaylistCloudUserBuilder {
            ensureInitialization(); apiLog("uploadPlaylistToCloud")
            return PUPlaylistRequest.UploadPlaylistCloudUserBuilder()
        }

        /**
         * Logs in a user with a UserID and PIN.
         *
         * This function allows you to log in a user with a UserID and PIN.
         *
         * @param userId The user's UserID.
         * @param userPin The user's PIN.
         * @return A `PSLoginRequest.UserIdPinBuilder` instance to further customize the request.
         */
        fun userIdPinLogin(
                userId: String,
                userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            // The PIN goes to the builder but is not logged. Login and registration build the same
            // UserIdPinBuilder and differ only in PSLoginType.
            ensureInitialization(); apiLog("userIdPinLogin", "userId=$userId")
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN)
        }

        /**
         * Register a user with a UserID and PIN.
         *
         * This function allows you to register a user with a UserID and PIN.
         *
         * @param userId The user's UserID.
         * @param userPin The user's PIN.
         * @return A `PSLoginRequest.UserIdPinBuilder` instance to further customize the request.
         */
        fun userIdPinRegister(
                userId: String,
                userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            // This differs from userIdPinLogin only in PSLoginType.USER_ID_PIN_REGISTER.
            ensureInitialization(); apiLog("userIdPinRegister", "userId=$userId")
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_REGISTER)
        }

        /**
         * Verifies a user login.
         *
         * This function allows you to verify a user login.
         *
         * @param deviceKey The device key.
         * @param emailAddress The user's email address (optional).
         * @param packageName The package name of the application (optional).
         * @return A `PULoginRequest.VerifyUserQRLoginBuilder` instance to further customize the request.
         */
        fun verifyUserLogin(
                deviceKey: String,
                emailAddress: String? = null,
                packageName: String? = null
        ): PULoginRequest.VerifyUserQRLoginBuilder {
            ensureInitialization(); apiLog("verifyUserLogin", "deviceKey=$deviceKey, email=$emailAddress, packageName=$packageName")
            // Both emailAddress and packageName default to null and are forwarded unchanged.
            return PULoginRequest.VerifyUserQRLoginBuilder(deviceKey, emailAddress, packageName)
        }

        /**
         * Logs in using Xstream.
         *
         * This function allows you to log in using Xstream.
         *
         * @param url The URL of the Xstream stream.
         * @return A `PSLoginRequest.XstreamLoginBuilder` instance to further customize the request.
         */
        fun xstreamLogin(url: String): PSLoginRequest.XstreamLoginBuilder {
            ensureInitialization(); apiLog("xstreamLogin", "url=$url")
            return PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.XSTREAM)
        }

    }
}
