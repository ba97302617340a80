/*
 * Builds a content path from id, condition and the stream type's osName, then passes it with
 * listener and repository to SdkRepository.fetchJson.
 */
package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import app.api.endpoints.contentUrl
import com.dorvobex.purplesdk.sdknums.PSStreamType

class OsPathJob(
    private val repository: SdkRepository,
    private val id: String,
    private val condition: String,
    private val streamType: PSStreamType,
    private val listener: SdkCallback
) {
    suspend fun run() {
        val osPath = contentUrl(id, condition, streamType.osName)
        // The continuation c goes straight to fetchJson, which must either return a value at once
        // or suspend and resume c later; the value is discarded.
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchJson(listener, repository, osPath, c) }
    }
}
