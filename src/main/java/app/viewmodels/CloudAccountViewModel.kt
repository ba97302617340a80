/*
 * Exposes cloud-account operations of the PurpleSDK to the UI as LiveData. Each public method
 * starts one SDK request or database call, and its callbacks publish the outcome with postValue,
 * which works from any thread and delivers the value to observers on the main thread. Most private
 * MutableLiveData fields are paired with a read-only LiveData, while a few mutable fields are
 * public so other code can post to them. Several streams receive both success messages and error
 * objects, so observers tell the outcomes apart by the value's type.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger2
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType

class CloudAccountViewModel : BaseViewModel() {

    /**
     * Holds the category lists from loadCategories; postValue keeps only the latest value if
     * several posts arrive before the main thread dispatches them.
     */
    val mutableBaseModels = MutableLiveData<List<BaseModel>>()
    val baseModels: LiveData<List<BaseModel>> = mutableBaseModels

    val mutableResultCode = MutableLiveData<Int>()
    val resultCode: LiveData<Int> = mutableResultCode

    val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableError = MutableLiveData<Any?>()
    val error: LiveData<Any?> = mutableError

    private val mutableErrorMessage = MutableLiveData<Any?>()
    val errorMessage: LiveData<Any?> = mutableErrorMessage

    /**
     * Keyed by the device key so an observer can match a result to the device whose deletion was
     * requested; the second value is either the success message or the error.
     */
    private val mutableDeviceResult = MutableLiveData<Pair<String, Any?>>()
    val deviceResult: LiveData<Pair<String, Any?>> = mutableDeviceResult

    val mutableLoggedOut = MutableLiveData<Boolean>()
    val loggedOut: LiveData<Boolean> = mutableLoggedOut

    private val mutableCloudError = MutableLiveData<Any?>()
    val cloudError: LiveData<Any?> = mutableCloudError

    private val mutablePasswordResult = MutableLiveData<Any?>()
    val passwordResult: LiveData<Any?> = mutablePasswordResult

    fun deleteLoggedDevice(deviceKey: String, password: String?) {
        PurpleSDK.deleteLoginDevice(deviceKey, password).onSuccessResponse { isRenewed, message ->
            Logger2.logTagMessage(TAG, "deleteLoggedDevice: $message")
            mutableDeviceResult.postValue(Pair(deviceKey, message))
        }.onErrorResponse { error ->
            Logger2.logTagMessage(TAG, "deleteLoggedDevice: error $error")
            mutableDeviceResult.postValue(Pair(deviceKey, error))
        }.execute()
    }

    fun deleteAccount() {
        PurpleSDK.deleteAccountCloudUser().onSuccessResponse { isRenewed, message ->
            PurpleSDK.db.clearCloudDatabase {
                mutableCloudError.postValue(message)
            }
        }.onErrorResponse { error ->
            mutableCloudError.postValue(error)
        }.execute()
    }

    /**
     * Each stream type reads its own category list from the local database and posts the sorted
     * result; any other stream type posts nothing, so observers keep their previous list.
     */
    fun loadCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> PurpleSDK.db.category().searchSortLiveChannelCategory {
                mutableBaseModels.postValue(it)
            }

            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory {
                mutableBaseModels.postValue(it)
            }

            PSStreamType.SERIES -> PurpleSDK.db.category().searchAndSortSeriesCategory {
                mutableBaseModels.postValue(it)
            }

            else -> {}
        }
    }

    fun loadVpnList(url: String) {
        // Both the response and the failure are posted to error, so observers must inspect the
        // value to know which one arrived.
        PurpleSDK.getVpnList(url)
            .onResponse { mutableError.postValue(it) }
            .onError { mutableError.postValue(it) }
            .execute()
    }

    fun logoutCloudUser(keepPlayList: Boolean) {
        // loggedOut is posted as true once the database logout callback runs; keepPlayList is
        // passed straight through.
        PurpleSDK.db.logoutCloudUser(keepPlayList, true) {
            mutableLoggedOut.postValue(true)
        }
    }

    fun updateParentalControl(baseModel: BaseModel) {
        // lock is the inverse of the current lock, so each call toggles the category's
        // lock. A null categoryId is sent as an empty string, and any other model type throws.
        val ppItem = when (baseModel) {
            is LiveChannel -> UpdateParentalControl(
                content_type = PSContentType.LIVE_TV,
                content_id = baseModel.categoryId ?: "",
                content_url = "",
                category_name = baseModel.categoryName,
                lock = !baseModel.lock
            )

            is Vod -> UpdateParentalControl(
                content_type = PSContentType.MOVIE,
                content_id = baseModel.categoryId ?: "",
                content_url = "",
                category_name = baseModel.categoryName,
                lock = !baseModel.lock
            )

            is Series -> UpdateParentalControl(
                content_type = PSContentType.SERIES,
                content_id = baseModel.categoryId ?: "",
                content_url = "",
                category_name = baseModel.categoryName,
                lock = !baseModel.lock
            )
            else -> throw IllegalArgumentException("Unsupported baseModel type: ${baseModel::class}")
        }
        // The request has no callbacks, so no LiveData reports the outcome, and the model's lock
        // field is left unchanged; a second call with the same model sends the same lock value
        // again.
        PurpleSDK.updateParentalControl().setRequiredParams(ppItem).execute()
    }

    fun verifyUserLogin(
        deviceKey: String,
        password: String?,
        key: String?
    ) {
        // Success messages and errors both land in errorMessage, so observers read it for either
        // outcome.
        PurpleSDK.verifyUserLogin(deviceKey, password, key)
            .onSuccessResponse { _, message ->
                mutableErrorMessage.postValue(message)
            }.onErrorResponse { error ->
                mutableErrorMessage.postValue(error)
            }.execute()
    }

    fun changePassword(currentPw: String, newPw: String) {
        // Both passwords are set before execute; the outcome, whether message or error, goes to
        // passwordResult.
        PurpleSDK.changePasswordCloudUser()
            .setCurrentPassword(currentPw)
            .setNewPassword(newPw)
            .onSuccessResponse { isRenewed, message ->
                mutablePasswordResult.postValue(message)
            }.onErrorResponse { error ->
                mutablePasswordResult.postValue(error)
            }.execute()
    }
}
