/*
 * Copies a response body into a temporary file and validates it as JSON against the status code. A
 * valid file goes to the callback as a stream that deletes the file. A missing body, a failed
 * check or any exception leads to retry. retry refetches through SdkRepository.fetchJson when
 * apiKey is set, and reports the error otherwise.
 */
package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.api.endpoints.JsonUtils
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream
import com.dorvobex.purplesdk.sdkutils.PSUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ReceiptFileCollector(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val apiKey: String?,
    scope: CoroutineScope
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(response: Response<ResponseBody>) {
        handleReceiptResponse(response)
    }

    private suspend fun handleReceiptResponse(response: Response<ResponseBody>) {
        // Holds the temp file still owned here, so the catch can delete it; null means nothing
        // needs cleaning up.
        var pendingFile: File? = null
        try {
            val body = response.body()
            if (body == null) {
                retry(Throwable())
                return
            }

            body.use {
                // checkNotNull throws IllegalStateException if the SDK context is unset, and the
                // catch turns that into a retry.
                val tempFile: File = PSUtils.createApiResponseTempFile(checkNotNull(PurpleSDK.sdkContext))
                pendingFile = tempFile
                body.byteStream().use { input ->
                    FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                }

                // The file is reopened so validation reads the saved copy instead of needing the
                // already consumed network stream.
                FileInputStream(tempFile).use { fis ->
                    if (JsonUtils.isValidJsonStream(fis, response.code())) {
                        // Cleared before the callback, so a throw inside onSdkResponse doesn't
                        // delete a file now owned by the returned stream.
                        pendingFile = null
                        callback.onSdkResponse(AutoDeleteFileInputStream(tempFile))
                    } else {
                        retry(Throwable())
                        // The temporary copy is only kept when it is handed to the callback
                        tempFile.delete()
                    }
                }
            }
        } catch (t: Exception) {
            pendingFile?.delete()
            retry(t)
        }
    }

    /**
     * Without a key there is nothing to refetch with, so the error is reported directly. Otherwise
     * this suspends until fetchJson resumes the continuation.
     */
    private suspend fun retry(throwable: Throwable) {
        val key = apiKey
        if (key == null) {
            callback.onSdkError(throwable)
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchJson(callback, repository, key, c) }
        }
    }
}
