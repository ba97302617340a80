/*
 * Turns a raw Retrofit response into callback events on the main thread. A missing body, or a body
 * that JsonUtils rejects for the given status code, produces an error lambda only when notify is
 * true. Valid JSON is passed to DnsResponseLambda with the DNS model and the repository.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

import app.api.endpoints.JsonUtils
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseBodyCollector(
    private val api: SdkRepository,
    private val callback: SdkCallback,
    private val listener: DnsInfoModel,
    private val notify: Boolean
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        collectResponse(value)
    }

    suspend fun collectResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            if (notify) {
                launchOnMain { EmptyErrorLambda(callback, null).invoke(this) }
            }
        } else {
            // use closes the body after parsing, whichever branch runs.
            body.use {
                val json = JsonUtils.getValidJsonBody(body, response.code())
                if (json == null) {
                    if (notify) {
                        launchOnMain { ErrorEmitLambda(callback, null).invoke(this) }
                    }
                } else {
                    launchOnMain {
                        DnsResponseLambda(callback, listener, api, json, null).invoke(this)
                    }
                }
            }
        }
    }
}
