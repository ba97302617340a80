/*
 * Sends the login request for key with loginBody and emits the raw Retrofit response. HTTP error
 * codes still arrive as a Response, while network failures are thrown by execute().
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class LoginFlow(
    private val api: PUserDeviceService,
    private val key: String,
    private val loginBody: UserLoginRequestModel
) {
    suspend fun run(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(api.apiInterface.login(key, loginBody).execute())
    }
}
