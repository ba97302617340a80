@file:JvmName("PurpleSDKKt")

package com.dorvobex.purplesdk.sdkcore

import app.api.endpoints.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the supplied suspending block on the main dispatcher. */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // If the block suspends, the caller resumes later. Any value the block produces is discarded.
    withContext(Dispatchers.Main, block)
}

/** The SDK's blank check: null, blank or the text "null". */
internal fun String?.isNullOrBlankOrNullText(): Boolean = StringUtils.isNullOrBlankOrNullText(this)
