package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.config.PsConfigurations

class PSLoginLaunchRequest(
    private val request: PSLoginRequest,
    private val block: PsConfigurations
) {
    suspend fun execute() {
        // A new CloudSuccessCoroutine is built for every execute call.
        launchOnMain {
            CloudSuccessCoroutine(
                request,
                block
            ).execute()
        }
    }
}
