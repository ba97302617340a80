package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.onMainThread
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMLoginRequestBuilder
import app.config.AppSession
import app.config.PMediaMCloudConfiguration
import app.data.PsApiHolder
import app.api.endpoints.profilesUrl
import app.api.endpoints.LoginUseCase
import app.api.endpoints.StringUtils
import app.dao.changeProfileImageLocalUserProfile
import app.dao.changeProfileParentalPinLocalUserProfile
import app.dao.changeProfilePinLocalUserProfile
import app.dao.clearByProfile
import app.dao.countForConnection
import app.dao.getByProfile
import app.dao.getConnectionUids
import app.dao.getSync
import app.dao.insertAll
import app.dao.renameLocalUserProfile
import app.dao.updateLastUsed
import app.dao.updateProfileId
import app.dao.userProfileDataDao
import app.data.search
import app.data.searchStreams
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Request handler for PMediaM cloud login operations.
 *
 * This class manages the synchronization between cloud data and local storage,
 * handling profile creation, updates, deletion, and authentication.
 *
 * @see PMediaMLoginRequestBuilder for request building API
 * @see PMediaMCloudConfiguration for configuration parameters
 */
class PMediaMCloudLoginRequest : KoinComponent {

    /**
     * Shared scope for database work. The SupervisorJob keeps one failed launch from cancelling
     * the others on this request. Each launch moves to IO for the DAO call and to Main for the
     * listener callback.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Internal rather than private so the listener classes in this package can report results
     * straight to the caller. A builder sets both before the operation starts. They are invoked
     * null-safely, so an unset listener silently drops its result.
     */
    @JvmField
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null

    /**
     * Resolved through Koin on first use, so creating a request touches neither the database nor
     * the session until an operation needs them.
     */
    val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    val psData: AppSession by lazy { get<AppSession>() }
    val pSMediaManagementCloudApiRepository: PsApiHolder by lazy { get<PsApiHolder>() }

    /**
     * Handles Access Profile PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing profile access data
     */
    private fun accessProfileMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Requires baseUrl and profileId. A null pin is passed through as is.
        // AccessProfileListener takes the cloud response and writes the returned access rights to
        // the local profile.
        val result = LoginUseCase.safeLet2(
            pMediaMCloudConfiguration.baseUrl,
            pMediaMCloudConfiguration.profileId
        ) { baseUrl, profileId ->
            pSMediaManagementCloudApiRepository.accessProfile(
                baseUrl,
                profileId,
                pMediaMCloudConfiguration.pin,
                AccessProfileListener(this)
            )
        }

        // A null result from safeLet2 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Updates profile image locally in Room database.
     *
     * Performs database update on IO thread and notifies success/error listener.
     *
     * @param profileId The profile to update
     * @param newImage Image URL or file path
     * @param uId User ID
     * @param message Server response message
     */
    fun changeProfileImageLocalUserProfile(
        profileId: String?,
        newImage: String,
        uId: Long,
        message: String
    ) {
        // Launched on dbScope, so the caller returns at once. The row count is read on IO and the
        // listener is invoked on Main.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val response =
                    psDatabase.userProfileDataDao.changeProfileImageLocalUserProfile(
                        profileId,
                        newImage,
                        uId
                    )
                withContext(Dispatchers.Main) {
                    // Only a positive row count counts as success. A zero count also goes to the
                    // success listener, with Status.ERROR as the code and the same server message.
                    if (response > 0)
                        hSuccessListener?.invoke(200, message)
                    else
                        hSuccessListener?.invoke(Status.ERROR, message)
                }
            }

        }
    }

    /**
     * Handles Change Profile Image PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing image change data
     */
    private fun changeProfileImageMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl, uId and the new image. ChangeProfileImageListener runs the local update
        // below after a cloud success and after a cloud failure. After a failure the message is
        // empty.
        val result = LoginUseCase.safeLet3(
            pMediaMCloudConfiguration.baseUrl,
            pMediaMCloudConfiguration.uId,
            pMediaMCloudConfiguration.newProfileImage
        ) { baseUrl, uId, newImage ->
            // Without cloud sync or a profile id only the local profile changes, with an empty message.
            if (!PurpleSDK.isCloudSyncOn() || pMediaMCloudConfiguration.profileId == null)
                return@safeLet3 changeProfileImageLocalUserProfile(pMediaMCloudConfiguration.profileId, newImage, uId, "")
            pSMediaManagementCloudApiRepository.changeProfileImage(
                baseUrl,
                uId,
                newImage,
                ChangeProfileImageListener { message ->
                    changeProfileImageLocalUserProfile(
                        pMediaMCloudConfiguration.profileId, newImage,
                        uId, message
                    )
                }
            )
        }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )

    }

    /**
     * Updates profile parental pin locally in Room database.
     *
     * Performs database update on IO thread and notifies success/error listener.
     *
     * @param profileId The profile to update
     * @param newParentalPin Parental pin
     * @param uId User ID
     * @param message Server response message
     */
    fun changeProfileParentalPinLocalUserProfile(
        profileId: String?,
        newParentalPin: String,
        uId: Long,
        message: String
    ) {
        // Same flow as the image update: the DAO call runs on IO and the listener is called on
        // Main.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val response =
                    psDatabase.userProfileDataDao.changeProfileParentalPinLocalUserProfile(
                        profileId,
                        newParentalPin,
                        uId
                    )
                withContext(Dispatchers.Main) {
                    // A zero row count goes to the success listener with Status.ERROR, not to the
                    // error listener.
                    if (response > 0)
                        hSuccessListener?.invoke(200, message)
                    else
                        hSuccessListener?.invoke(Status.ERROR, message)
                }
            }

        }
    }

    /**
     * Handles Change Profile Parental Pin PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing pin change data
     */
    private fun changeProfileParentalPinMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl, uId and the new parental pin. ChangeParentalPinListener runs the local
        // update after both cloud success and cloud failure.
        val result =
            LoginUseCase.safeLet3(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.uId,
                pMediaMCloudConfiguration.newParentalPin
            ) { baseUrl, uId, newParentalPin ->
                // Without cloud sync or a profile id only the local profile changes.
                if (!PurpleSDK.isCloudSyncOn() || pMediaMCloudConfiguration.profileId == null)
                    return@safeLet3 changeProfileParentalPinLocalUserProfile(pMediaMCloudConfiguration.profileId, newParentalPin, uId, "")
                pSMediaManagementCloudApiRepository.changeProfileParentalPin(
                    baseUrl,
                    uId,
                    newParentalPin,
                    ChangeParentalPinListener { message ->
                        changeProfileParentalPinLocalUserProfile(
                            pMediaMCloudConfiguration.profileId,
                            newParentalPin,
                            uId, message
                        )
                    }
                )
            }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )

    }

    /**
     * Updates profile PIN locally in Room database.
     *
     * Performs database update on IO thread and notifies success/error listener.
     *
     * @param profileId The profile to update
     * @param newPin New PIN code
     * @param uId User ID
     * @param message Server response message
     */
    fun changeProfilePinLocalUserProfile(
        profileId: String?,
        newPin: String,
        uId: Long,
        message: String
    ) {
        // The DAO update runs on IO. The outcome is reported on Main.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val response = psDatabase.userProfileDataDao.changeProfilePinLocalUserProfile(
                    profileId,
                    newPin,
                    uId
                )
                withContext(Dispatchers.Main) {
                    // Unlike the image and parental pin updates, a zero row count here goes to the
                    // error listener with SDK_TYPE_CUSTOM_ERROR.
                    if (response > 0)
                        hSuccessListener?.invoke(200, message)
                    else
                        hErrorListener?.invoke(
                            PSCloudError(
                                IllegalStateException("Could not update pin locally"),
                                SdkMessageType.SDK_TYPE_CUSTOM_ERROR
                            )
                        )
                }
            }

        }
    }

    /**
     * Handles Change Profile PIN PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing PIN change data
     */
    private fun changeProfilePinMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl, uId and the new pin. ChangeProfilePinListener runs the local update after
        // both cloud success and cloud failure.
        val result = LoginUseCase.safeLet3(
            pMediaMCloudConfiguration.baseUrl,
            pMediaMCloudConfiguration.uId,
            pMediaMCloudConfiguration.newPin
        ) { baseUrl, uId, newPin ->
            // Without cloud sync or a profile id only the local profile changes.
            if (!PurpleSDK.isCloudSyncOn() || pMediaMCloudConfiguration.profileId == null)
                return@safeLet3 changeProfilePinLocalUserProfile(pMediaMCloudConfiguration.profileId, newPin, uId, "")
            pSMediaManagementCloudApiRepository.changeProfilePin(
                baseUrl,
                uId,
                newPin,
                ChangeProfilePinListener { message ->
                    changeProfilePinLocalUserProfile(
                        pMediaMCloudConfiguration.profileId,
                        newPin, uId,
                        message
                    )
                }
            )
        }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Handles Create Default Profile PMediaM.
     *
     * Creates a default profile with minimal information.
     *
     * @param pMediaMCloudConfiguration Configuration containing profile data
     */
    private fun createDefaultProfileMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl and playlistId. deviceId may be null. If the cloud call fails,
        // CreateDefaultProfileListener builds a minimal local profile from this configuration
        // instead.
        val result =
            LoginUseCase.safeLet2(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.playlistId
            ) { baseUrl, playlistId ->
                // Once the connection has 5 stored profiles, further ones are refused with code 31;
                // without cloud sync the default profile is made locally only.
                if (profileLimitReached()) return@safeLet2
                if (!PurpleSDK.isCloudSyncOn()) return@safeLet2 createDefaultProfileFillLocalInfo(pMediaMCloudConfiguration, this)
                pSMediaManagementCloudApiRepository.createDefaultProfile(
                    baseUrl,
                    playlistId,
                    pMediaMCloudConfiguration.deviceId,
                    CreateDefaultProfileListener(this, pMediaMCloudConfiguration)
                )
            }
        // A null result from safeLet2 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Handles Create Profile PMediaM.
     *
     * Creates a new user profile with complete information.
     *
     * @param pMediaMCloudConfiguration Configuration containing profile creation data
     */
    private fun createProfileMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl and profileName. The whole configuration is forwarded for the remaining
        // fields. On cloud failure the profile is created locally from the same configuration.
        val result =
            LoginUseCase.safeLet2(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.profileName
            ) { baseUrl, profileName ->
                // The same limit of 5 as the default profile; without cloud sync the profile is
                // made locally only.
                if (profileLimitReached()) return@safeLet2
                if (!PurpleSDK.isCloudSyncOn()) return@safeLet2 createProfileFillLocalInfo(pMediaMCloudConfiguration, this)
                pSMediaManagementCloudApiRepository.createProfile(
                    baseUrl,
                    profileName,
                    pMediaMCloudConfiguration,
                    CreateProfileListener(this, pMediaMCloudConfiguration)
                )
            }
        // A null result from safeLet2 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )

    }

    /**
     * Deletes a profile from local Room database and notifies the success listener.
     *
     * @param profileId The profile to delete
     * @param uId User ID
     * @param message Server response message
     */
    fun deleteLocalUserProfile(profileId: String?, uId: Long, message: String) {
        // Runs on the calling thread, not on dbScope. Only the shorts rows for this uId and
        // profileId are cleared. Code 200 is reported whatever the DAO call does.
        psDatabase.userProfileDataDao.clearByProfile(uId, profileId)
        // On the main thread, as the listeners (view models) set LiveData values.
        onMainThread {
        hSuccessListener?.invoke(200, message)
        }
    }

    /**
     * Handles Delete Profile PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing profile ID
     */
    private fun deleteProfileMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl and uId. profileId may be null. DeleteProfileListener runs the local
        // delete after both cloud success and cloud failure.
        val result =
            LoginUseCase.safeLet2(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.uId
            ) { baseUrl, uId ->
                // Without cloud sync or a profile id only the local profile is deleted.
                if (!PurpleSDK.isCloudSyncOn() || pMediaMCloudConfiguration.profileId == null)
                    return@safeLet2 deleteLocalUserProfile(pMediaMCloudConfiguration.profileId, uId, "")
                pSMediaManagementCloudApiRepository.deleteProfile(
                    baseUrl,
                    uId,
                    pMediaMCloudConfiguration.profileId,
                    DeleteProfileListener(
                        this,
                        pMediaMCloudConfiguration.profileId,
                        uId
                    )
                )
            }
        // A null result from safeLet2 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * True, after reporting code 31, when the session's connection already has 5 or more stored
     * profiles. The count is read at once on the calling thread.
     */
    private fun profileLimitReached(): Boolean {
        if (psDatabase.userProfileDataDao.countForConnection(psData.connection.uid) < 5) return false
        hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("You can not create more than 5 profile"),
                31,
                "You can not create more than 5 profile"
            )
        )
        return true
    }

    /**
     * Fetches user profiles from local Room database on IO thread.
     *
     * Used as fallback when cloud sync is unavailable.
     * Notifies listener via main thread.
     */
    private fun fetchProfilesFromLocal() {
        // Local read used when cloud sync is off or when the cloud list request fails.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                // A null from getSync is treated as an empty list, so it ends in the same no-data
                // error.
                val local = psDatabase.userProfileDataDao.getSync() ?: emptyList()
                withContext(Dispatchers.Main) {
                    // An empty local table is reported as an error with
                    // SDK_TYPE_NO_DATA_FOUND_ERROR, not as an empty success.
                    if (local.isNotEmpty())
                        hSuccessListener?.invoke(200, local)
                    else
                        hErrorListener?.invoke(
                            PSCloudError(
                                message = SdkErrorMessage.SDK_USER_PROFILES_ERROR,
                                code = SdkMessageType.SDK_TYPE_NO_DATA_FOUND_ERROR
                            )
                        )
                }
            }
        }
    }

    /**
     * Handles Get All Avatar PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing avatar base URL
     */
    private fun getAllAvatar(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // The configured baseUrl is used directly as the request URL, with no endpoint appended. A
        // null baseUrl gives the missing-credential error instead.
        pMediaMCloudConfiguration.baseUrl?.let {
            pSMediaManagementCloudApiRepository.searchStreams(callback = object : ResultListener {
                // Both outcomes reach the listeners on the main thread (the view models set
                // LiveData values in them).
                override fun onSdkResponse(value: Any?) = onMainThread {
                    hSuccessListener?.invoke(200, value)
                }

                // A CustomException maps to code 27 with its message. Any other throwable maps to
                // code 1 without a message.
                override fun onSdkError(failureMsg: Throwable) = onMainThread {
                    when (failureMsg) {
                        is CustomException ->
                            hErrorListener?.invoke(
                                PSCloudError(
                                    failureMsg,
                                    27,
                                    failureMsg.message
                                )
                            )
                        else ->
                            hErrorListener?.invoke(
                                PSCloudError(
                                    failureMsg,
                                    1
                                )
                            )
                    }
                }

                fun onSdkToken(token: String) {
                }

            }, url = it)

        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Handles Get All Profiles PMediaM.
     *
     * Fetches all user profiles from cloud, or from local storage if cloud sync is off
     * or the cloud request fails.
     *
     * @param pMediaMCloudConfiguration Configuration containing base URL
     */
    private fun getAllProfilesMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // With cloud sync off, the cloud is never contacted and only local profiles are returned.
        if (PurpleSDK.isCloudSyncOn()) {
            pMediaMCloudConfiguration.baseUrl?.let { base ->
                pSMediaManagementCloudApiRepository.search(
                    callback = object : ResultListener {
                        override fun onSdkResponse(value: Any?) {
                            // A non-list response, or list items of other types, are dropped
                            // rather than raising an error. An unusable response therefore becomes
                            // an empty list.
                            val list =
                                (value as? List<*>)?.filterIsInstance<UserProfileModel>()
                                    ?: emptyList()
                            // An empty cloud list still goes through the sync. The sync clears
                            // local profile rows before it reports no data.
                            syncCloudAndReturnLocal(list)
                        }

                        override fun onSdkError(failureMsg: Throwable) {
                            // Any cloud failure falls back to the local copy instead of passing on
                            // the error.
                            fetchProfilesFromLocal()
                        }

                        fun onSdkToken(token: String) {
                        }
                    },
                    url = profilesUrl(base)
                )
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        } else {
            fetchProfilesFromLocal()
        }
    }

    /**
     * Handles Get Profile By Profile ID PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing profile ID
     */
    private fun getProfileByProfileIdMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl and profileId. GetProfileByIdListener parses the reply and reports it.
        val result =
            LoginUseCase.safeLet2(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.profileId
            ) { baseUrl, profileId ->
                pSMediaManagementCloudApiRepository.getProfileByProfileId(
                    baseUrl,
                    profileId,
                    GetProfileByIdListener(
                        this
                    )
                )
            }
        // A null result from safeLet2 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Inserts a new user profile into local Room database on IO thread.
     *
     * Notifies listener with success/error via main thread.
     *
     * @param userProfileCloudData Profile data to insert
     */
    internal fun insertLocalUserProfile(userProfileCloudData: UserProfileModel) {
        // Looks for a row with the same profileId and uid before inserting. A match is reported as
        // a database error, so no second row is inserted.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val byProfile = psDatabase.userProfileDataDao.getByProfile(
                    profileId = userProfileCloudData.profileId,
                    uId = userProfileCloudData.uid
                )
                withContext(Dispatchers.Main) {
                    // A found row whose profileId is null counts as absent, and the insert still
                    // goes ahead. These DAO calls run inside the Main block, after the IO lookup.
                    if (byProfile == null || byProfile.profileId == null) {
                        val newRowId: Long = psDatabase.userProfileDataDao.insert(
                            userProfileCloudData
                        )
                        // The new row id becomes the profile id. For example, an insert returning
                        // 42 sets profileId to "42". updateProfileId then writes it back by uid,
                        // so the stored row matches the object passed to the listener.
                        userProfileCloudData.profileId = newRowId.toString()
                        psDatabase.userProfileDataDao.updateProfileId(
                            userProfileCloudData.profileId,
                            newRowId
                        )
                        hSuccessListener?.invoke(
                            200,
                            userProfileCloudData
                        )
                    } else {
                        hErrorListener?.invoke(
                            PSCloudError(
                                message = SdkErrorMessage.SDK_COULD_NOT_ADD_USER_IN_DATABASE_ERROR,
                                code = SdkMessageType.SDK_TYPE_DATABASE_ERROR
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles Login PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing login credentials
     */
    private fun loginMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl, userName and password. The builder never leaves the password null,
        // because it falls back to a fixed placeholder string.
        val result =
            LoginUseCase.safeLet3(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.userName,
                pMediaMCloudConfiguration.password
            ) { baseUrl, userName, password ->
                // The credentials are kept in the preferences before the request goes out, and
                // stay there if the login fails.
                PSPrefs.savePurpleMediaDataLoginCModel(PMediaDataLoginCModel(userName, password))
                pSMediaManagementCloudApiRepository.login(
                    baseUrl,
                    userName,
                    password,
                    LoginMediaUserListener(this)
                )
            }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )

    }

    /**
     * Handles Register-MediaM-User PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing registration data
     */
    private fun registerMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Same inputs as login. A missing password leads to the missing-credential error.
        val result =
            LoginUseCase.safeLet3(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.userName,
                pMediaMCloudConfiguration.password
            ) { baseUrl, userName, password ->
                pSMediaManagementCloudApiRepository.register(
                    baseUrl,
                    userName,
                    password,
                    RegisterMediaMUserListener(this)
                )
            }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Updates profile name locally in Room database.
     *
     * Performs database update on IO thread and notifies success/error listener.
     *
     * @param profileId The profile to rename
     * @param newProfileName New profile name
     * @param uId User ID
     * @param message Server response message
     */
    fun renameLocalUserProfile(
        profileId: String?,
        newProfileName: String,
        uId: Long,
        message: String
    ) {
        // A positive row count reports 200 with the server message. Zero rows go to the error
        // listener with SDK_TYPE_CUSTOM_ERROR.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val response: Int = psDatabase.userProfileDataDao.renameLocalUserProfile(
                    profileId,
                    newProfileName,
                    uId
                )
                withContext(Dispatchers.Main) {
                    if (response > 0)
                        hSuccessListener?.invoke(200, message)
                    else
                        hErrorListener?.invoke(
                            PSCloudError(
                                IllegalStateException("Could not rename locally"),
                                SdkMessageType.SDK_TYPE_CUSTOM_ERROR
                            )
                        )
                }
            }
        }
    }

    /**
     * Handles Rename Profile PMediaM.
     *
     * @param pMediaMCloudConfiguration Configuration containing rename data
     */
    private fun renameProfileMediaMUser(pMediaMCloudConfiguration: PMediaMCloudConfiguration) {
        // Needs baseUrl, uId and the new name. RenameProfileListener runs the local rename after
        // both cloud success and cloud failure. After a failure the message is empty.
        val result =
            LoginUseCase.safeLet3(
                pMediaMCloudConfiguration.baseUrl,
                pMediaMCloudConfiguration.uId,
                pMediaMCloudConfiguration.profileName
            ) { baseUrl, uId, profileName ->
                // Without cloud sync or a profile id only the local profile is renamed.
                if (!PurpleSDK.isCloudSyncOn() || pMediaMCloudConfiguration.profileId == null)
                    return@safeLet3 renameLocalUserProfile(pMediaMCloudConfiguration.profileId, profileName, uId, "")
                pSMediaManagementCloudApiRepository.renameProfile(
                    baseUrl,
                    uId,
                    profileName,
                    RenameProfileListener { message ->
                        renameLocalUserProfile(
                            pMediaMCloudConfiguration.profileId,
                            profileName,
                            uId,
                            message
                        )
                    }
                )
            }
        // A null result from safeLet3 is reported as a missing-credential error with code 6.
        if (result == null)
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )

    }

    /**
     * Replaces local profiles with the cloud list. Rows for every stored connection uid are
     * cleared first, so profiles that no longer come from the cloud do not stay in the local
     * table.
     */
    private fun syncCloudAndReturnLocal(cloudList: List<UserProfileModel>) {
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val connectionIds = psDatabase.userProfileDataDao.getConnectionUids() ?: emptyList()
                for (connectionId in connectionIds) {
                    psDatabase.userProfileDataDao.clearByProfile(connectionId)
                }
                // The insert is skipped for an empty list, which leaves the local table cleared.
                if (cloudList.isNotEmpty()) {
                    psDatabase.userProfileDataDao.insertAll(cloudList)
                }
                withContext(Dispatchers.Main) {
                    // The listener receives the cloud list object itself, not a fresh read of the
                    // rows just written.
                    if (cloudList.isNotEmpty())
                        hSuccessListener?.invoke(200, cloudList)
                    else
                        hErrorListener?.invoke(
                            PSCloudError(
                                message = SdkErrorMessage.SDK_USER_PROFILES_ERROR,
                                code = SdkMessageType.SDK_TYPE_NO_DATA_FOUND_ERROR
                            )
                        )
                }
            }
        }
    }

    /**
     * Updates an existing user profile in local Room database on IO thread.
     *
     * Notifies listener with success/error via main thread.
     *
     * @param userProfileCloudData Profile data to update
     */
    internal fun updateLocalUserProfile(
        userProfileCloudData: AccessProfileModel
    ) {
        // The schema keeps no access flags for a profile, so the granted access is recorded as
        // the lastUsed stamp the reply carries, on the local row of the reply's profile.
        dbScope.launch {
            withContext(Dispatchers.IO) {
                val profile = userProfileCloudData.profile
                val response: Int = psDatabase.userProfileDataDao.updateLastUsed(profile?.profileId, profile?.lastUsed)
                withContext(Dispatchers.Main) {
                    // The success code here is the updated row count, not 200 as in the other
                    // local updates.
                    if (response > 0) {
                        hSuccessListener?.invoke(
                            response,
                            userProfileCloudData
                        )
                    } else {
                        hErrorListener?.invoke(
                            PSCloudError(
                                Exception("Something went wrong please try again later."),
                                SdkMessageType.SDK_TYPE_CUSTOM_ERROR
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Local-only fallbacks used by the create listeners when the cloud call fails. Both go through
     * insertLocalUserProfile, so its duplicate check and id assignment still apply.
     */
    companion object {
        /**
         * Creates a profile in local Room database with full information.
         *
         * Called as fallback when the cloud profile creation fails.
         *
         * @param pMediaMCloudConfiguration Configuration containing profile data
         */
        fun createProfileFillLocalInfo(
            pMediaMCloudConfiguration: PMediaMCloudConfiguration,
            pmLoginRequest: PMediaMCloudLoginRequest
        ) {
            // Built from the request configuration plus the current session connection.
            // userId takes the session userId and connectionId takes the session uid.
            val userProfileCloudData =
                UserProfileModel(
                    parentalPin = pMediaMCloudConfiguration.parentalPin,
                    pin = pMediaMCloudConfiguration.pin,
                    playlistId = pMediaMCloudConfiguration.playlistId,
                    profileImage = pMediaMCloudConfiguration.profileImage,
                    profileName = pMediaMCloudConfiguration.profileName,
                    userId = pmLoginRequest.psData.connection.userId,
                    connectionId = pmLoginRequest.psData.connection.uid
                )
            pmLoginRequest.insertLocalUserProfile(userProfileCloudData)

        }

        fun createDefaultProfileFillLocalInfo(
            pMediaMCloudConfiguration: PMediaMCloudConfiguration,
            pmLoginRequest: PMediaMCloudLoginRequest
        ) {
            // Only the playlist and the connection id are set. Every other field keeps the model's
            // defaults.
            val userProfileCloudData =
                UserProfileModel(
                    playlistId = pMediaMCloudConfiguration.playlistId,
                    userId = pmLoginRequest.psData.connection.userId,
                    connectionId = pmLoginRequest.psData.connection.uid
                )
            pmLoginRequest.insertLocalUserProfile(userProfileCloudData)

        }
    }

    /**
     * Builder for updating profile image in cloud and local storage.
     */
    class ChangeProfileImageMediaMUserBuilder : PMediaMLoginRequestBuilder {

        /**
         * uId stays 0 and the strings stay null if setRequiredParams is never called.
         */
        private var newImage: String? = null
        private var profileId: String? = null
        private var uId: Long = 0
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for profile image change.
         *
         * @param profileId Profile unique identifier
         * @param newImage New image URL or file path
         * @param uId User ID
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            newImage: String?,
            uId: Long
        ): ChangeProfileImageMediaMUserBuilder {
            this.profileId = profileId
            this.newImage = newImage
            this.uId = uId
            return this
        }

        /**
         * Executes profile image change.
         */
        fun execute() {
            // Each execute builds a new configuration and request, so repeated calls share no
            // state. Each call uses the listeners set at that moment.
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.newProfileImage = newImage
            pMediaMCloudPolicyHandler.uId = uId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.changeProfileImageMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for updating profile parental pin in cloud and local storage.
     */
    class ChangeProfileParentalPinMediaMUserBuilder : PMediaMLoginRequestBuilder {

        private var newParentalPin: String? = null
        private var profileId: String? = null
        /**
         * uId stays 0 if setRequiredParams is never called.
         */
        private var uId: Long = 0
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for parental pin change.
         *
         * @param profileId Profile unique identifier
         * @param newParentalPin New parental pin code
         * @param uId User ID
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            newParentalPin: String?,
            uId: Long
        ): ChangeProfileParentalPinMediaMUserBuilder {
            this.profileId = profileId
            this.newParentalPin = newParentalPin
            this.uId = uId
            return this
        }

        /**
         * Executes parental pin change.
         */
        fun execute() {
            // A fresh request per execute, carrying the listeners set so far.
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.newParentalPin = newParentalPin
            pMediaMCloudPolicyHandler.uId = uId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.changeProfileParentalPinMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for updating profile PIN in cloud and local storage.
     */
    class ChangeProfilePinMediaMUserBuilder : PMediaMLoginRequestBuilder {


        private var newPin: String? = null
        private var profileId: String? = null
        /**
         * uId stays 0 if setRequiredParams is never called.
         */
        private var uId: Long = 0
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for PIN change.
         *
         * @param profileId Profile unique identifier
         * @param newPin New PIN code
         * @param uId User ID
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            newPin: String?,
            uId: Long
        ): ChangeProfilePinMediaMUserBuilder {
            this.profileId = profileId
            this.newPin = newPin
            this.uId = uId
            return this
        }

        /**
         * Executes PIN change.
         */
        fun execute() {
            // A fresh request per execute, carrying the listeners set so far.
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.newPin = newPin
            pMediaMCloudPolicyHandler.uId = uId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.changeProfilePinMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for creating default profile with minimal information.
     *
     * Used for quick profile setup without requiring full user details.
     */
    class CreateDefaultProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {

        /**
         * Both values start null. playlistId is checked only when the request runs, not when it is
         * set.
         */
        private var playlistId: String? = null
        private var deviceId: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for default profile creation.
         *
         * @param playlistId Playlist ID to associate with profile
         * @param deviceId Unique device identifier
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            playlistId: String?,
            deviceId: String?
        ): CreateDefaultProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.deviceId = deviceId
            return this
        }

        /**
         * Executes default profile creation.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.playlistId = playlistId
            pMediaMCloudPolicyHandler.deviceId = deviceId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.createDefaultProfileMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for creating a new user profile.
     *
     * Creates a complete profile with name, image, PINs, and playlist association.
     */
    class CreateProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {

        /**
         * The base URL is read from PurpleSDK when the builder is constructed, not when execute
         * runs.
         */
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var playlistId: String? = null
        private var profileName: String? = null
        private var pin: String? = null
        private var profileImage: String? = null
        private var parentalPin: String? = null
        private var deviceId: String? = null
        private var token: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }
        /**
         * Sets authentication token for profile creation.
         *
         * @param token Authorization token
         * @return Builder instance for method chaining
         */
        fun setHeaderToken(
            token: String
        ): CreateProfileMediaMUserBuilder {
            // A token rejected by isNullOrBlankOrNullText is ignored, and any token set earlier is
            // kept.
            if (StringUtils.isNullOrBlankOrNullText(token)){
                return this
            }
            this.token = token
            return this
        }
        /**
         * Sets required parameters for profile creation.
         *
         * @param playlistId Playlist ID to associate with profile
         * @param profileName Profile display name
         * @param pin User PIN code
         * @param profileImage Profile image URL
         * @param parentalPin Parental control PIN
         * @param deviceId Unique device identifier
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            playlistId: String?,
            profileName: String?,
            pin: String?,
            profileImage: String?,
            parentalPin: String?,
            deviceId: String?
        ): CreateProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.profileName = profileName
            this.pin = pin
            this.profileImage = profileImage
            this.parentalPin = parentalPin
            this.deviceId = deviceId
            return this
        }

        /**
         * Executes profile creation.
         */
        fun execute() {
            // A fresh configuration and request per execute. The base URL captured at construction
            // goes into the configuration.
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            pMediaMCloudPolicyHandler.playlistId = playlistId
            pMediaMCloudPolicyHandler.profileName = profileName
            pMediaMCloudPolicyHandler.pin = pin
            pMediaMCloudPolicyHandler.profileImage = profileImage
            pMediaMCloudPolicyHandler.parentalPin = parentalPin
            pMediaMCloudPolicyHandler.deviceId = deviceId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.createProfileMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for deleting a user profile.
     */
    class DeleteProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {

        private var profileId: String? = null
        /**
         * uId stays 0 if setRequiredParams is never called.
         */
        private var uId: Long = 0
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for profile deletion.
         *
         * @param profileId Profile unique identifier
         * @param uId User ID
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            uId: Long
        ): DeleteProfileMediaMUserBuilder {
            this.profileId = profileId
            this.uId = uId
            return this
        }

        /**
         * Executes profile deletion.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.uId = uId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.deleteProfileMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for fetching list of all available avatars.
     */
    class GetAllAvatarBuilder(avatarUrl: String) : PMediaMLoginRequestBuilder {

        /**
         * The URL given at construction becomes the full request URL for the avatar search.
         */
        private var baseurl: String? = avatarUrl
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetAllAvatarBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetAllAvatarBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Executes avatar list retrieval.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.getAllAvatar(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for fetching all user profiles from cloud.
     *
     * Automatically syncs with local Room database when cloud sync is enabled.
     */
    class GetAllProfilesMediaMUserBuilder : PMediaMLoginRequestBuilder {

        /**
         * The base URL is read at construction. Whether cloud sync is on is checked only when the
         * request runs.
         */
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetAllProfilesMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetAllProfilesMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Executes profile list retrieval.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.getAllProfilesMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for fetching a specific profile by profile ID.
     */
    class GetProfileByProfileIdMediaMUserBuilder : PMediaMLoginRequestBuilder {

        /**
         * Without setRequiredParams, profileId stays null and the request reports the
         * missing-credential error.
         */
        private var profileId: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for profile retrieval.
         *
         * @param profileId Profile unique identifier
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?
        ): GetProfileByProfileIdMediaMUserBuilder {
            this.profileId = profileId
            return this
        }

        /**
         * Executes profile retrieval.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.getProfileByProfileIdMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }

    /**
     * Builder for accessing a specific user profile with PIN authentication.
     *
     * Used to retrieve profile access permissions and settings.
     */
    class AccessProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {


        /**
         * The base URL is read from PurpleSDK when the builder is constructed.
         */
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl

        private var profileId: String? = null
        /**
         * pin is never null: a null argument to setRequiredParams becomes the empty string.
         */
        private var pin: String = ""
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AccessProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AccessProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for profile access (PIN authentication).
         *
         * @param profileId Profile unique identifier
         * @param pin Profile PIN code (default empty string)
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            pin: String?
        ): AccessProfileMediaMUserBuilder {
            this.profileId = profileId
            this.pin = pin ?: ""
            return this
        }

        /**
         * Executes profile access request.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.pin = pin
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.accessProfileMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for user authentication (login).
     *
     * Authenticates user with username and password against cloud service.
     */
    class LoginMediaMUserBuilder : PMediaMLoginRequestBuilder {


        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var userName: String? = null
        /**
         * Used when setPassword is never called or receives a rejected value, so the configuration
         * always carries a non-null password.
         */
        private var password: String = "PASSWORD_PLACEHOLDER"
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): LoginMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): LoginMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets username for authentication.
         *
         * @param userName Username or email address
         * @return Builder instance for method chaining
         */
        fun setUserName(userName: String): LoginMediaMUserBuilder {
            // A rejected user name is ignored, and the previous value is kept. That value is null
            // by default.
            if (StringUtils.isNullOrBlankOrNullText(userName)){
                return this
            }
            this.userName = userName
            return this
        }

        /**
         * Sets password for authentication.
         *
         * @param password User password
         * @return Builder instance for method chaining
         */
        fun setPassword(password: String): LoginMediaMUserBuilder {
            // A rejected password is ignored, and the current value is kept.
            if (StringUtils.isNullOrBlankOrNullText(password)){
                return this
            }
            this.password = password
            return this
        }

        /**
         * Executes login request.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            pMediaMCloudPolicyHandler.userName = userName
            pMediaMCloudPolicyHandler.password = password
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.loginMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for user registration.
     *
     * Creates a new user account in the cloud service.
     */
    class RegisterMediaMUserBuilder : PMediaMLoginRequestBuilder {


        /**
         * The base URL is read from PurpleSDK when the builder is constructed.
         */
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var userName: String? = null
        /**
         * Stays null when setPassword is never called or receives a rejected value.
         */
        private var password: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RegisterMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RegisterMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets username for registration.
         *
         * @param userName Username or email address
         * @return Builder instance for method chaining
         */
        fun setUserName(userName: String): RegisterMediaMUserBuilder {
            // A rejected user name is ignored, and the previous value is kept.
            if (StringUtils.isNullOrBlankOrNullText(userName)){
                return this
            }
            this.userName = userName
            return this
        }

        /**
         * Sets password for registration.
         *
         * @param password User password
         * @return Builder instance for method chaining
         */
        fun setPassword(password: String): RegisterMediaMUserBuilder {
            // A rejected password is ignored, and the current value is kept.
            if (StringUtils.isNullOrBlankOrNullText(password)){
                return this
            }
            this.password = password
            return this
        }

        /**
         * Executes registration request.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.baseUrl = baseurl
            pMediaMCloudPolicyHandler.userName = userName
            pMediaMCloudPolicyHandler.password = password
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.registerMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


    /**
     * Builder for renaming a user profile.
     *
     * Updates the profile name in both cloud and local storage.
     */
    class RenameProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {

        private var profileId: String? = null
        private var profileName: String? = null
        /**
         * uId stays 0 if setRequiredParams is never called.
         */
        private var uId: Long = 0
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RenameProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RenameProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * Sets required parameters for profile rename.
         *
         * @param profileId Profile unique identifier
         * @param profileName New profile name
         * @param uId User ID
         * @return Builder instance for method chaining
         */
        fun setRequiredParams(
            profileId: String?,
            profileName: String?,
            uId: Long
        ): RenameProfileMediaMUserBuilder {
            this.profileId = profileId
            this.profileName = profileName
            this.uId = uId
            return this
        }

        /**
         * Executes profile rename.
         */
        fun execute() {
            val pMediaMCloudPolicyHandler = PMediaMCloudConfiguration()
            pMediaMCloudPolicyHandler.profileId = profileId
            pMediaMCloudPolicyHandler.profileName = profileName
            pMediaMCloudPolicyHandler.uId = uId
            val pmLoginRequest = PMediaMCloudLoginRequest()
            pmLoginRequest.hSuccessListener = hSuccessListener
            pmLoginRequest.hErrorListener = hErrorListener
            pmLoginRequest.renameProfileMediaMUser(
                pMediaMCloudPolicyHandler
            )
        }
    }


}
