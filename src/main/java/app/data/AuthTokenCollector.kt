/*
 * Handles the response of one DNS login attempt. It reads an auth_token string from the JSON body,
 * reports it to the listener and passes it to DnsAuthLauncher.loadDnsSource. It then cancels the
 * client's scope. A null body, a body that isn't JSON, or a missing or non-string token counts as
 * failure, and a failure is reported only when this attempt's index is the last one in the
 * playlist.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class AuthTokenCollector(private val scope: CoroutineScope, private val listener: SdkCallback, private val request: DnsInfoModel, private val client: SdkRepository, private val index: Int, private val playlist: List<DnsInfoModel>) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(response: Response<ResponseBody>) {
        val html = response.body()
        // For example, with a playlist of 3 entries, a null body is reported only for index 2,
        // while indices 0 and 1 just return.
        if (html == null) {
            if (index == playlist.size - 1) listener.onSdkError(CustomException("Playlist not found"))
            return
        }
        try {

            val json = JSONObject(html.string())

            if (!json.has("auth_token") || json.get("auth_token") !is String) {
                if (index == playlist.size - 1) listener.onSdkError(Throwable())
                return
            }
            val token = json.getString("auth_token")
            listener.onSdkToken(token)

            DnsAuthLauncher.loadDnsSource(listener, request, client, json.getString("auth_token"))
            client.scope.coroutineContext.cancel(CancellationException("cancel scope manually when DNS login via POST"))
            return
        } catch (e: Exception) {
            if (index == playlist.size - 1) listener.onSdkError(e)
            return
        } finally {
            // This runs on every path after the null check, including the early returns, so the
            // body is always closed.
            html.close()
        }
    }
}
