/*
 * Logs a user in through the PurpleSDK on the IO dispatcher and publishes each outcome as a (code,
 * message) pair on loginStatus. When login fails with code 30 and retrying is allowed, it
 * registers the user. A registration that returns 4 with retrying allowed triggers one more login
 * with retrying off, so the chain of login, register and login always ends.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaMLoginViewModel : ViewModel() {

    private val mutableLoginStatus = MutableLiveData<Pair<Int, String>>()
    val loginStatus: LiveData<Pair<Int, String>> = mutableLoginStatus

    /**
     * Returns the launched Job; the SDK request itself is built and executed on the IO dispatcher.
     */
    fun loginMediaMUser(
        retryLogin: Boolean,
        userName: String,
        password: String = "PLACEHOLDER_PASSWORD"
    ) = viewModelScope.launch(Dispatchers.IO) {
        PurpleSDK.loginMMUser()
            .setUserName(userName)
            .setPassword(password)
            .onSuccessResponse { isRenewed, message ->
                this@MediaMLoginViewModel.postLoginResult(isRenewed.toInt(), message)
            }
            .onErrorResponse { error ->
                this@MediaMLoginViewModel.handleLoginError(retryLogin, userName, error)
            }.execute()
    }

    fun registerMediaMUser(
        retryLogin: Boolean,
        userName: String,
        password: String = "PLACEHOLDER_PASSWORD"
    ) = viewModelScope.launch(Dispatchers.IO) {
        PurpleSDK.registerMMUser()
            .setUserName(userName)
            .setPassword(password)
            .onSuccessResponse { isRenewed, message ->
                this@MediaMLoginViewModel.retryLoginIfNeeded(
                    retryLogin,
                    userName,
                    password,
                    isRenewed.toInt(),
                    message
                )
            }.onErrorResponse { error ->
                // Handle register error
                this@MediaMLoginViewModel.postRegisterError(error)
            }.execute()
    }

    private fun postLoginResult(isRenewed: Int, message: Any?) {
        // A message that is not a String becomes an empty string.
        val msg = message as? String ?: ""
        mutableLoginStatus.postValue(
            Pair(
                isRenewed,
                msg
            )
        )
    }

    private fun handleLoginError(retryLogin: Boolean, userName: String, error: PSCloudError) {
        // Error code 30: the user does not exist yet, so register it when retrying is allowed
        if (error.errorCode == 30) {
            // The registration uses the default password, not the one given to the failed login;
            // with retrying off, code 30 posts no status at all.
            if (retryLogin) registerMediaMUser(true, userName)
        } else {
            mutableLoginStatus.postValue(
                Pair(
                    error.errorCode,
                    error.errorMsg ?: "Unknown Error"
                )
            )
        }
    }

    private fun retryLoginIfNeeded(
        retryLogin: Boolean,
        userName: String,
        password: String,
        isRenewed: Int,
        message: Any?
    ) {
        // Any other registration result posts nothing, so observers only learn of a successful
        // registration through the follow-up login.
        if (retryLogin && isRenewed == 4) loginMediaMUser(false, userName, password)
    }

    /**
     * Register failures share loginStatus with login failures and use the same fallback text.
     */
    private fun postRegisterError(error: PSCloudError) {
        mutableLoginStatus.postValue(
            Pair(
                error.errorCode,
                error.errorMsg ?: "Unknown Error"
            )
        )
    }
}
