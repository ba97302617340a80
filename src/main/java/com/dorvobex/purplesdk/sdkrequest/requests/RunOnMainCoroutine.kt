package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Runs onSuccess on the main thread, with no changed types, through DefaultValueSuspend.
 */
internal class RunOnMainCoroutine(private val onSuccess: (Set<PSStreamType>) -> Unit) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        launchOnMain(DefaultValueSuspend(onSuccess, null) as suspend CoroutineScope.() -> Unit)
    }
}
