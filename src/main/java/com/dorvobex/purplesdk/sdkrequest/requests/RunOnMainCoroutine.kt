package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Runs onSuccess on the main thread through OnSuccessOnMainCoroutine.
 */
internal class RunOnMainCoroutine(private val onSuccess: (Any?) -> Unit) {
    suspend operator fun invoke() {
        launchOnMain { OnSuccessOnMainCoroutine(onSuccess).invoke() }
    }
}
