/*
 * Loads a status string on the IO dispatcher and passes it to the success listener with code 200.
 * Other exceptions go to the error listener with code 1, and the listeners run on the caller's
 * dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.qr

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSQRCodeRequest.CheckStatusBuilder.checkStatusCoroutine() {
    try {
        val repo = repository
        val url = buildUrl()
        // The status request runs off the calling thread.
        val status: String = withContext(Dispatchers.IO) {
            repo.fetchStatus(url)
        }
        hSuccessListener?.invoke(200, status)
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation working; otherwise the generic catch below would report it
        // as an error.
        throw e
    } catch (e: Exception) {
        hErrorListener?.invoke(PSCloudError(e, 1, e.message))
    }
}
