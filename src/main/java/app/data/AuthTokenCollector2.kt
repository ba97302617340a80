/*
 * Turns a login response into SdkCallback calls. If the body parses to JSON with a string
 * "auth_token", the token goes to onSdkToken. The token then builds the user-info URL that
 * SdkRepository.fetchAndNotify requests. Any other body is checked for an "errors" object and
 * reported through onSdkError. When there is no body, the error body gets the same check.
 */
package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.api.endpoints.userInfoUrl
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class AuthTokenCollector2(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val apiKey: String,
    private val scope: CoroutineScope
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(response: Response<ResponseBody>) {
        handleAuthResponse(response)
    }

    /**
     * Retrofit gives a null body for an unsuccessful status, so that case reads errorBody instead.
     */
    private suspend fun handleAuthResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            handleErrorBody(response.errorBody())
            return
        }

        body.use {
            try {
                val json = JSONObject(body.string())
                when {
                    // The type check sends a non-string token, such as a number, to handleErrors
                    // instead of letting getString coerce it.
                    json.has("auth_token") && json["auth_token"] is String -> {
                        val token = json.getString("auth_token")
                        callback.onSdkToken(token)
                        // The coroutine suspends until fetchAndNotify resumes the continuation, so
                        // onSdkToken always fires before the user-info request starts.
                        suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchAndNotify(
                            callback,
                            repository,
                            userInfoUrl(apiKey, token), c) }
                    }
                    else -> handleErrors(json)
                }
            } catch (e: Exception) {
                // Malformed JSON and exceptions thrown by the callback or the follow-up fetch all
                // land here, wrapped with the original exception as cause.
                callback.onSdkError(Throwable(e))
            }
        }
    }

    private fun handleErrorBody(errorBody: ResponseBody?) {
        if (errorBody == null) {
            callback.onSdkError(Throwable())
            return
        }

        errorBody.use {
            try {
                val errorJson = JSONObject(errorBody.string())
                if (errorJson.has("errors") && errorJson["errors"] is JSONObject) {
                    handleErrors(errorJson)
                } else {
                    callback.onSdkError(Throwable("Invalid response format"))
                }
            } catch (e: Exception) {
                callback.onSdkError(Throwable())
            }
        }
    }

    private fun handleErrors(json: JSONObject) {
        if (json.has("errors") && json["errors"] is JSONObject) {
            val errors = json.getJSONObject("errors")
            when {
                // Only the exact message "Line is expired" becomes AccountExpiredException. A
                // different or missing message reports "Unknown error".
                errors.has("message") && errors.getString("message") == "Line is expired" -> {
                    callback.onSdkError(AccountExpiredException("Line is expired"))
                }
                else -> callback.onSdkError(Throwable("Unknown error"))
            }
        } else {
            callback.onSdkError(Throwable("Invalid response format"))
        }
    }
}
