/*
 * Holds a login request and configuration; execute wraps them in a new CloudSuccessCoroutine2,
 * cast to a suspend coroutine block, and hands it to launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.config.PsConfigurations

class PSLoginLaunchRequest(
    private val request: PSLoginRequest,
    private val block: PsConfigurations
) {
    suspend fun execute() {
        // A new CloudSuccessCoroutine2 is built for every execute call.
        @Suppress("UNCHECKED_CAST")
        launchOnMain(CloudSuccessCoroutine2(request, block, null) as suspend CoroutineScope.() -> Unit)
    }
}
