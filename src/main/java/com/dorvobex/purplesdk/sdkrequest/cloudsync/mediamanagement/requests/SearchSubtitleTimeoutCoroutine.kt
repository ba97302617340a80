/*
 * Acts as a timer racing a subtitle search: after timeoutMs it hands a timeout error to
 * searchSubtitleResolveError, together with the shared resolved flag and callback reference.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun SearchSubtitleTimeoutCoroutine(
    timeoutMs: Long,
    resolved: AtomicBoolean,
    callback: Ref.ObjectRef<*>,
    request: PMediaMCloudPlaylistRequest,
    onError: (PSCloudError) -> Unit
) {
    delay(timeoutMs)
    searchSubtitleResolveError(
        resolved, callback, request, onError,
        PSCloudError(code = 37, message = "searchSubtitle timed out after ${timeoutMs}ms")
    )
}
