/*
 * Performs a user-device login as a flow: LoginFlow issues the request for the user id on the IO
 * dispatcher, and ConfigResponseCollector handles each response with the listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class LoginFlow2(
    private val repository: PUserDeviceService,
    private val userId: String,
    private val request: UserLoginRequestModel,
    private val listener: DataListener
) {
    suspend fun login() {
        flow<Response<ResponseBody>> { LoginFlow(repository, userId, request).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> ErrorCallbackLambda(listener, null).invoke(this, error) }
            .collect(ConfigResponseCollector(repository, listener))
    }
}
