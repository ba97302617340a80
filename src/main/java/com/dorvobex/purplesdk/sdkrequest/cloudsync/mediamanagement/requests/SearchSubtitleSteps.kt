@file:JvmName("SearchSubtitleSteps")

package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.data.searchSubtitles
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The steps of PMediaMCloudPlaylistRequest.searchSubtitle. Only the first of the timeout, an error
 * or a success is delivered: resolved guards it, and timeoutJob holds the timer to cancel.
 */
fun searchSubtitleResolveError(
    resolved: AtomicBoolean,
    timeoutJob: Ref.ObjectRef<*>,
    request: PMediaMCloudPlaylistRequest,
    onError: (PSCloudError) -> Unit,
    error: PSCloudError
) {
    // compareAndSet lets only the first caller through; later timeouts, errors or
    // responses are dropped. Cancelling the timer stops a pending timeout from firing
    // afterwards.
    if (resolved.compareAndSet(false, true)) {
        (timeoutJob.element as? Job)?.cancel()
        request.dbScope.launch {
            launchOnMain { onError(error) }
        }
    }
}

fun searchSubtitleResolveSuccess(
    resolved: AtomicBoolean,
    timeoutJob: Ref.ObjectRef<*>,
    request: PMediaMCloudPlaylistRequest,
    onSuccess: (Int?, List<OpenSubtitleItem>) -> Unit,
    responseCode: Int,
    subtitles: List<OpenSubtitleItem>
) {
    if (resolved.compareAndSet(false, true)) {
        (timeoutJob.element as? Job)?.cancel()
        request.dbScope.launch {
            launchOnMain { onSuccess(responseCode, subtitles) }
        }
    }
}

fun searchSubtitleInternalApiCall(
    openSubtitlesUrl: OpenSubtitlesUrl,
    request: PMediaMCloudPlaylistRequest,
    resolved: AtomicBoolean,
    timeoutJob: Ref.ObjectRef<*>,
    onError: (PSCloudError) -> Unit,
    onSuccess: (Int?, List<OpenSubtitleItem>) -> Unit,
    imdbId: String?
) {
    // Keeps only digits, e.g. "tt1234567" becomes "1234567". A null id stays null and is
    // passed on as null.
    val imdbDigits = imdbId?.filter { it.isDigit() }
    // streamType and subLanguageId come from the caller's object; only imdbId is replaced.
    val subtitlesUrl = OpenSubtitlesUrl(
        streamType = openSubtitlesUrl.streamType,
        languages = openSubtitlesUrl.subLanguageId,
        imdbId = imdbDigits
    )
    request.pSMediaManagementCloudApiRepository.searchSubtitles(
        url = subtitlesUrl.finalURL,
        callback = object : ResultListener {
            override fun onSdkError(t: Throwable) {
                searchSubtitleResolveError(resolved, timeoutJob, request, onError, PSCloudError(t, message = t.message))
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSdkResponse(response: Any?) {
                searchSubtitleResolveSuccess(resolved, timeoutJob, request, onSuccess, 200, response as List<OpenSubtitleItem>)
            }

            fun onSdkToken(token: String) {
            }
        }
    )
}
