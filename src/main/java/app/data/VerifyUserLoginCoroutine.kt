package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Posts the QR login check (device key, email, package name). A device the user has logged in answers with the
 * user's session: the user and its token are stored before the reply text reaches the listener, so the device is
 * then logged in. A failed request goes to the listener as an error.
 */
class VerifyUserLoginCoroutine(
    private val repository: PUserDeviceService,
    private val url: String,
    private val params: Map<String, String>,
    private val listener: DataListener,
) {
    suspend operator fun invoke() {
        flow { GetLoginRequestCoroutine(repository, url, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorRelayLambdaB(listener, null).invoke(this, it) }
            .collect(DataResponseCollector(repository, listener))
    }
}
