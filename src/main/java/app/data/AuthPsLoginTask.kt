package app.data

import app.api.endpoints.authUrl
import app.api.endpoints.credentialsRequestBody
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * OneStream login: posts the credentials to the b2c auth endpoint of baseUrl; AuthTokenCollector2 takes the reply
 * (the token, then the user info). A failed request goes to the callback.
 */
class AuthPsLoginTask(
    private val repository: SdkRepository,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val callback: SdkCallback
) {
    suspend fun run(scope: CoroutineScope) {
        flow { ApiCallEmitter(repository, authUrl(baseUrl), credentialsRequestBody(username, password)).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(AuthTokenCollector2(callback, repository, baseUrl, scope))
    }
}
