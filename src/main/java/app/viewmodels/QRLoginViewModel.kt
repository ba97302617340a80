/*
 * Drives a QR sign-in as a StateFlow. generateQR moves the state to Loading, then to Success with
 * the SDK result, and starts polling with the result's session id. Polling checks the session
 * every seven seconds until a check reports success with credentials, which gives LoggedIn, or
 * fails, which gives Error. resetQr cancels all three pieces of work and returns to Idle.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest
import com.alletec.player.models.states.QRState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.time.Duration.Companion.seconds

class QRLoginViewModel : ViewModel() {
    private val qrStateMutable = MutableStateFlow<QRState>(QRState.Idle)
    val qrStateFlow: StateFlow<QRState> = qrStateMutable.asStateFlow()
    /**
     * One generate request, one polling job and one status request are tracked, and each is
     * cancelled before it is replaced.
     */
    private var generateBuilder: PSQRCodeRequest.GenerateQRBuilder? = null
    private var statusBuilder: PSQRCodeRequest.CheckStatusBuilder? = null
    private var pollingJob: Job? = null

    fun generateQR(appCode: String, deviceName: String) {
        generateBuilder?.cancel()
        qrStateMutable.value = QRState.Loading
        generateBuilder = PurpleSDK.generateQR(
            appCode,
            deviceName
        ).onSuccessResponse { _, result ->
            qrStateMutable.value = QRState.Success(result)
            // A result without a session id leaves the state at Success with no polling started.
            result?.sessionId?.let { sessionId -> startPolling(sessionId) }
        }.onErrorResponse { error ->
            qrStateMutable.value = QRState.Error(error)
        }.also {
            it.execute(viewModelScope)
        }
    }
    private fun startPolling(sessionId: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            while (isActive) {
                checkStatus(sessionId)
                delay(7.seconds)
            }
        }
    }
    private fun checkStatus(sessionId: String) {
        // The previous status request is cancelled before a new one starts, so a slow reply is not
        // left tracked alongside the new one.
        statusBuilder?.cancel()

       val newBuilder =  PurpleSDK.checkQRStatus(sessionId)
            .onSuccessResponse { _, res ->
                val response = res ?: return@onSuccessResponse
                // An empty or null reply is ignored, and the next poll tries again.
                if (response.isBlank()) return@onSuccessResponse

                val json = JSONObject(response)
                val status = json.optString("status")

                // Statuses other than pending and success, and a success without a credentials
                // object, also leave polling running.
                if (status == "pending") {
                    // still waiting for the other device; polling goes on
                } else if (status == "success") {
                    val credentials = json.optJSONObject("credentials")?.toString()

                    if (credentials != null) {
                        // Polling stops here, and LoggedIn carries the credentials object
                        // re-serialised as a JSON string.
                        pollingJob?.cancel()
                        qrStateMutable.value = QRState.LoggedIn(sessionId, credentials)
                    }
                }
            }
            .onErrorResponse { error ->
                pollingJob?.cancel()
                // Any error from a status request ends polling, so the flow must be restarted with
                // generateQR.
                qrStateMutable.value = QRState.Error(error)
            }
        newBuilder.execute(viewModelScope)
        statusBuilder = newBuilder

    }
    fun resetQr() {
        generateBuilder?.cancel()
        pollingJob?.cancel()
        statusBuilder?.cancel()
        qrStateMutable.value = QRState.Idle
    }
}
