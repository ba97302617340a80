package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.endpoints.addProfileUrl
import app.api.endpoints.changeParentalPinUrl
import app.api.endpoints.changePinUrl
import app.api.endpoints.defaultProfileUrl
import app.api.endpoints.deleteProfileUrl
import app.api.endpoints.loginPathUrl
import app.api.endpoints.profileAccessUrl
import app.api.endpoints.profileByIdUrl
import app.api.endpoints.profileImageUrl
import app.api.endpoints.renameProfileUrl
import app.api.endpoints.signUpUrl
import app.config.PMediaMCloudConfiguration
import app.dao.profileIdOf
import app.dao.userProfileDataDao
import app.data.LoadFromRepositoryFlow
import app.data.LoadMapFlow
import app.data.LoadMappedCollectJob
import app.data.LoadParamsAndForwardFlow
import app.data.MapSyncCollector
import app.data.MappedFlowCollector
import app.data.PsApiHolder
import app.data.RequestFlowCollector
import app.data.SessionFetchCoroutine
import app.data.SessionFetchSimpleCoroutine
import app.data.SingleFetchLoader
import app.data.collectFlowWithMap
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/*
 * The profile and account calls of the media-management cloud API, as PMediaMCloudLoginRequest
 * makes them on its repository (the PsApiHolder): each builds the URL and form from its arguments
 * and starts the call on the holder's scope; the parsed reply or the failure reaches the callback.
 * Whether the cloud is asked at all (cloud sync on, a profile id, the profile limit) the request
 * decides before it calls these.
 */

fun PsApiHolder.accessProfile(baseUrl: String, profileId: String, pin: String?, callback: ResultListener) {
    // A pin is sent as its text; a missing one as "null", as String.valueOf gives it.
    val params = hashMapOf<String, Any?>("pin" to pin.toString())
    scope.launch { SessionFetchCoroutine(this@accessProfile, profileAccessUrl(baseUrl, profileId), params, callback)(this) }
}

/**
 * The profile edits name the profile by its local uid; the URL carries the cloud id stored on that
 * row. A row without one fails the callback, whose failure path runs the local edit alone.
 */
private fun PsApiHolder.onCloudProfile(uId: Long, callback: ResultListener, call: suspend CoroutineScope.(String) -> Unit) {
    scope.launch {
        val profileId = GlobalContext.get().get<PSDatabase>().userProfileDataDao.profileIdOf(uId)
        if (profileId == null) callback.onSdkError(IllegalStateException("The profile has no cloud id"))
        else call(profileId)
    }
}

fun PsApiHolder.changeProfileImage(baseUrl: String, uId: Long, newImage: String, callback: ResultListener) =
    onCloudProfile(uId, callback) { profileId ->
        MappedFlowCollector(this@changeProfileImage, profileImageUrl(baseUrl, profileId), mapOf("new_profile_image" to newImage), callback).run(this)
    }

fun PsApiHolder.changeProfileParentalPin(baseUrl: String, uId: Long, newParentalPin: String, callback: ResultListener) =
    onCloudProfile(uId, callback) { profileId ->
        LoadParamsAndForwardFlow(this@changeProfileParentalPin, changeParentalPinUrl(baseUrl, profileId), mapOf("new_parental_pin" to newParentalPin), callback).run(this)
    }

fun PsApiHolder.changeProfilePin(baseUrl: String, uId: Long, newPin: String, callback: ResultListener) =
    onCloudProfile(uId, callback) { profileId ->
        LoadMappedCollectJob(this@changeProfilePin, changePinUrl(baseUrl, profileId), mapOf("new_pin" to newPin), callback).run(this)
    }

fun PsApiHolder.renameProfile(baseUrl: String, uId: Long, profileName: String, callback: ResultListener) =
    onCloudProfile(uId, callback) { profileId ->
        LoadMapFlow(this@renameProfile, renameProfileUrl(baseUrl), mapOf("profile_id" to profileId, "profile_name" to profileName), callback)()
    }

/** The playlist's default profile; the device id goes along when there is one. */
fun PsApiHolder.createDefaultProfile(baseUrl: String, playlistId: String, deviceId: String?, callback: ResultListener) {
    val params = hashMapOf("playlist_id" to playlistId)
    if (deviceId != null) params["deviceId"] = deviceId
    scope.launch { MapSyncCollector(this@createDefaultProfile, defaultProfileUrl(baseUrl), params, callback).collectMapSync(this) }
}

/**
 * A new profile of the configuration's playlist; pin, image and parental pin go as "" when unset.
 * Without a playlist id the callback fails, and its failure path stores the profile locally.
 */
fun PsApiHolder.createProfile(baseUrl: String, profileName: String, configuration: PMediaMCloudConfiguration, callback: ResultListener) {
    val playlistId = configuration.playlistId
        ?: return callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
    val params = hashMapOf<String, Any?>(
        "playlist_id" to playlistId,
        "profile_name" to profileName,
        "pin" to (configuration.pin ?: ""),
        "profile_image" to (configuration.profileImage ?: ""),
        "parental_pin" to (configuration.parentalPin ?: "")
    )
    configuration.deviceId?.let { params["deviceId"] = it }
    scope.launch { SessionFetchSimpleCoroutine(this@createProfile, addProfileUrl(baseUrl), params, callback)() }
}

/** Deletes the cloud profile; with no profile id the callback fails (its failure path deletes locally). */
fun PsApiHolder.deleteProfile(baseUrl: String, @Suppress("UNUSED_PARAMETER") uId: Long, profileId: String?, callback: ResultListener) {
    if (profileId == null) return callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
    scope.launch { LoadFromRepositoryFlow(this@deleteProfile, deleteProfileUrl(baseUrl, profileId), callback)() }
}

fun PsApiHolder.getProfileByProfileId(baseUrl: String, profileId: String, callback: ResultListener) {
    scope.launch { SingleFetchLoader(this, this@getProfileByProfileId, profileByIdUrl(baseUrl, profileId), callback).load() }
}

fun PsApiHolder.login(baseUrl: String, userName: String, password: String, callback: ResultListener) {
    scope.launch { collectFlowWithMap(this@login, loginPathUrl(baseUrl), mapOf("username" to userName, "password" to password), callback) }
}

fun PsApiHolder.register(baseUrl: String, userName: String, password: String, callback: ResultListener) {
    scope.launch { RequestFlowCollector(this@register, signUpUrl(baseUrl), mapOf("username" to userName, "password" to password), callback).run() }
}
