/*
 * Exposes the profile screens' PurpleSDK calls to the UI through LiveData. Each public method
 * builds an SDK request, attaches success and error callbacks and executes it. Both callbacks
 * write into the same LiveData, so observers must tell a payload from an error by its type.
 * Editing works differently: editProfile runs four private steps in a fixed order (name, pin,
 * image, parental pin), each handing control to the next through a callback whether its request
 * succeeds or fails, and then posts an empty string to profileEditLiveData.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.Logger2
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * Each private/public pair holds one operation's latest result. The type is Any because the
     * same holder receives both the success payload and the error object.
     */
    private val profilesMutable = MutableLiveData<Any>()
    val profiles: LiveData<Any> get() = profilesMutable

    private val addProfileMutable = MutableLiveData<Any>()
    val addProfileLiveData: LiveData<Any> get() = addProfileMutable

    private val profileEditMutable = MutableLiveData<Any>()
    val profileEditLiveData: LiveData<Any> get() = profileEditMutable

    private val deleteProfileMutable = MutableLiveData<Any>()
    val deleteProfileLiveData: LiveData<Any> get() = deleteProfileMutable

    private val avatarsMutable = MutableLiveData<Any>()
    val avatarsLiveData: LiveData<Any> get() = avatarsMutable

    private val parentalPinMutable = MutableLiveData<Any>()
    val parentalPinLiveData: LiveData<Any> get() = parentalPinMutable

    fun loadProfiles(){
        PurpleSDK.getAllProfilesMMUser().onSuccessResponse { ver, result ->
            if (result is List<*>){
                // Elements that are not profiles are dropped rather than failing the load, and a
                // success result that is not a List leaves the previous value in place.
                profilesMutable.value = result.filterIsInstance<UserProfileModel>()
            }
        }.onErrorResponse {
            profilesMutable.value = it
        }.execute()
    }

    /**
     * The SDK receives the arguments in the order uid, pin, profileId, and whatever the success
     * callback returns is posted unchanged.
     */
    fun changeParentalPin(pin: String?,uid: String?,profileId:Long){
        PurpleSDK.changeProfileParentalPinMMUser()
            .setRequiredParams(uid, pin, profileId)
            .onSuccessResponse { _, any ->
                parentalPinMutable.value = any
            }.onErrorResponse {
                parentalPinMutable.value = it
            }.execute()
    }
    /**
     * Only the raw reply or error is posted here; the profiles LiveData keeps the list as last
     * loaded until loadProfiles runs again.
     */
    fun deleteProfile(mProfile: Long, uid: String?) {
        PurpleSDK.deleteProfileMMUser()
            .setRequiredParams(uid, mProfile)
            .onSuccessResponse { _, any ->
                deleteProfileMutable.value = any
            }.onErrorResponse {
                deleteProfileMutable.value = it
            }.execute()
    }

    fun addProfile(
        name: String,
        userId: String?,
        pin: String?,
        profileImage: String?,
        parentalPin: String?,
        mMode: String?
    ) {
        PurpleSDK.createProfileMMUser().setRequiredParams(
            userId, name, pin, profileImage, parentalPin, mMode
        ).onSuccessResponse { ver, any ->
            addProfileMutable.value = any
        }.onErrorResponse {
            addProfileMutable.value = it
        }.execute()
    }

    /**
     * Returns the launched Job. Because the steps are nested callbacks, each one starts only from
     * the previous step's callback, and a failed step is not reported, so a full edit and a partly
     * failed one end with the same empty-string post. The defaults are empty strings, so leaving
     * out pin, profileImage or parentalPin still sends an empty value whenever the model's current
     * value is not empty.
     */
    fun editProfile(
        mediaMUserProfileModel: UserProfileModel,
        profileName: String,
        pin: String = "",
        profileImage: String = "",
        parentalPin: String = "",
    ) = viewModelScope.launch(Dispatchers.IO) {
        updateProfileName(mediaMUserProfileModel, profileName = profileName,{
            updateProfilePin(mediaMUserProfileModel,profilePin = pin,{ updateProfileImage(
                mediaMUserProfileModel,profileImage,{
                    updateParentalPin(mediaMUserProfileModel,parentalPin,{
                        profileEditMutable.postValue("")
                    })
                })
            })
        })
    }

    /**
     * Skips the request when the parental pin is unchanged; otherwise it continues to action after
     * the SDK answers, on success and error alike.
     */
    private fun updateParentalPin(
        mediaMUserProfileModel: UserProfileModel, newParentalPin: String, action: () -> Unit
    ) {
        if (mediaMUserProfileModel.parentalPin == newParentalPin) {
            action.invoke()
            return
        } else {
            PurpleSDK.changeProfileParentalPinMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    newParentalPin,
                    mediaMUserProfileModel.uid
                ).onSuccessResponse { _, _ ->
                    action.invoke()
                }.onErrorResponse {
                    action.invoke()
                }.execute()
        }
    }

    /**
     * Follows the same skip-or-request pattern as the other steps; the log lines show which path
     * was taken, but the error path is not logged.
     */
    private fun updateProfileImage(
        mediaMUserProfileModel: UserProfileModel, newProfileImage: String, action: () -> Unit
    ) {
        if (mediaMUserProfileModel.profileImage == newProfileImage) {
            Logger2.instance.logTagMessage("PROFILE_EDIT", "updateProfileImage Direct")
            action.invoke()
            return
        } else {
            PurpleSDK.changeProfileImageMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    newProfileImage,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { _, _ ->
                    Logger2.instance.logTagMessage("PROFILE_EDIT", "updateProfileImage Success")
                    action.invoke()
                }.onErrorResponse {
                    action.invoke()
                }.execute()
        }

    }

    /**
     * This is the first step of the edit chain, and unlike the others it logs the error path
     * before continuing to action.
     */
    private fun updateProfileName(
        mediaMUserProfileModel: UserProfileModel, profileName: String, action: () -> Unit
    ) {
        if (mediaMUserProfileModel.profileName == profileName) {
            Logger2.instance.logTagMessage("PROFILE_EDIT", " updateProfileName Direct")
            action.invoke()
            return
        } else {
            PurpleSDK.renameProfileMMUser()
                .setRequiredParams(mediaMUserProfileModel.profileId, profileName, mediaMUserProfileModel.uid)
                .onSuccessResponse { _, _ ->
                    Logger2.instance.logTagMessage("PROFILE_EDIT", "UpdateProfileName Success")
                    action.invoke()
                }.onErrorResponse {
                    Logger2.instance.logTagMessage("PROFILE_EDIT", "UpdateProfileName Error")
                    action.invoke()
                }.execute()
        }

    }

    /**
     * Unlike the other steps, this one is public, so it can also be called on its own.
     * profilePinUpdated runs when the pin already matches or once the SDK has answered.
     */
    fun updateProfilePin(
        mediaMUserProfileModel: UserProfileModel, profilePin: String, profilePinUpdated: () -> Unit
    ) {
        if (mediaMUserProfileModel.pin == profilePin) {
            profilePinUpdated.invoke()
            return
        } else {

            PurpleSDK.changeProfilePinMMUser()
                .setRequiredParams(mediaMUserProfileModel.profileId, profilePin, mediaMUserProfileModel.uid)
                .onSuccessResponse { ver, any ->
                    profilePinUpdated.invoke()
                }.onErrorResponse {
                    profilePinUpdated.invoke()
                }.execute()
        }

    }



    fun loadAvatars(appData: AppData) {
        // The avatar list is fetched from the URL the remote config gives.
        PurpleSDK.getAllAvatarList(appData.configData().avatar_url).onSuccessResponse { _, result ->
            if (result is AvatarListModel){
                // Only the categories of the avatar list are published; a success result of
                // another type is ignored and the previous value stays.
                avatarsMutable.value = result.categories
            }
        }.onErrorResponse {
            avatarsMutable.value = it
        }.execute()
    }
}
