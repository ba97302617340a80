/*
 * Fetches a generated QR response on the IO dispatcher from the URL built by this builder, then
 * hands it to the success listener with code 200. Other failures are wrapped in PSCloudError with
 * code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.qr

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSQRCodeRequest.GenerateQRBuilder.generateQRCoroutine() {
    try {
        val repo = repository
        val url = buildUrl()
        // The generate request runs off the calling thread.
        val response: PSQRGenerateResponse = withContext(Dispatchers.IO) {
            repo.fetchQrCode(url)
        }
        hSuccessListener?.invoke(200, response)
    } catch (e: CancellationException) {
        // Cancellation must propagate rather than reach the error listener.
        throw e
    } catch (e: Exception) {
        hErrorListener?.invoke(PSCloudError(e, 1, e.message))
    }
}
