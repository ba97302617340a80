/*
 * Checks off the main thread whether the locally stored user record for the current SDK access
 * token is active, and posts the answer to isActivated.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurpleLoginViewModel : BaseViewModel() {

    private val isActivatedMutable = MutableLiveData<Boolean>()
    val isActivated: LiveData<Boolean> get() = isActivatedMutable

    fun checkPurpleUserAccountActivated() = viewModelScope.launch(Dispatchers.IO) {

        val purpleUser =
            PurpleSDK.db.pUser().getUserByToken(PurpleSDK.getPurpleUserAccessToken())
        // A missing record counts as not activated, and only status 1 counts as activated.
        val status = purpleUser != null && purpleUser.status == 1
        isActivatedMutable.postValue(status)
    }
}
