@file:JvmName("PurpleSDKKt")

package com.dorvobex.purplesdk.sdkcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the supplied suspending block on the main dispatcher. */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // If the block suspends, the caller resumes later. Any value the block produces is discarded.
    withContext(Dispatchers.Main, block)
}
