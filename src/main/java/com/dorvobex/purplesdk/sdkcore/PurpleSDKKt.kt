@file:JvmName("PurpleSDKKt")

package com.dorvobex.purplesdk.sdkcore

import android.os.Handler
import android.os.Looper
import app.api.endpoints.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the supplied suspending block on the main dispatcher. */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // If the block suspends, the caller resumes later. Any value the block produces is discarded.
    withContext(Dispatchers.Main, block)
}

/**
 * Runs block at once on the main thread, or posts it there from any other thread: the SDK hands its
 * results to listeners on the main thread (the view models set LiveData values in them).
 */
fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/** The SDK's blank check: null, blank or the text "null". */
internal fun String?.isNullOrBlankOrNullText(): Boolean = StringUtils.isNullOrBlankOrNullText(this)
