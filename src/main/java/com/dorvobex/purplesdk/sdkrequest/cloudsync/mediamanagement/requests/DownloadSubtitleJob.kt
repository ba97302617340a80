/*
 * Downloads a gzip-compressed subtitle from item.subDownloadLink, inflates it into the given
 * content Uri, and records a SubtitleModel row for it. Success passes onSuccess and the uri to
 * LastPathSegmentCoroutine through launchOnMain. Any Throwable raised in execute, including one
 * from the copy or the insert, instead goes to onError through ErrorCallbackCoroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.content.Context
import android.net.Uri
import app.dao.SubtitleDao

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel

import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope

internal class DownloadSubtitleJob(
    private val item: OpenSubtitleItem,
    private val context: Context?,
    private val uri: Uri,
    private val request: PMediaMCloudPlaylistRequest,
    private val streamId: String,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun execute() {
        try {
            val connection = URL(item.subDownloadLink).openConnection() as HttpURLConnection
            val gzipToStream = GZIPInputStream(connection.inputStream)
            // The input stream and connection are not yet under use, so they are closed here by
            // hand before rethrowing. This covers a null context, a null stream from
            // openOutputStream, or an exception from it.
            val outputStreamDestination = try {
                context?.contentResolver?.openOutputStream(uri)
                    ?: throw RuntimeException("Failed to open output stream for Uri: $uri")
            } catch (e: Throwable) {
                gzipToStream.close()
                connection.disconnect()
                throw e
            }
            // The compressed input is closed before the output destination
            outputStreamDestination.use { output ->
                gzipToStream.use { input ->
                    val buffer = ByteArray(8 * 1024)
                    // The data is copied in 8 KiB chunks. read returns -1 only at the end of the
                    // inflated data, so the loop stops there; a 0-byte read writes nothing and
                    // loops again.
                    var bytes = input.read(buffer)
                    while (bytes >= 0) {
                        output.write(buffer, 0, bytes)
                        bytes = input.read(buffer)
                    }
                }
            }

            // Only uri.lastPathSegment is stored as the path. localProfileId becomes 0 when there
            // is no profile, while profileId stays null in that case.
            SubtitleDao(request.psDatabase).insert(
                SubtitleModel(
                    connectionId = request.psData.connection.uid,
                    localProfileId = request.psData.profile?.uid ?: 0,
                    contentId = streamId,
                    imdbId = item.IDMovieImdb,
                    languageName = item.languageName,
                    downloadedPath = uri.lastPathSegment,
                    subtitleId = item.IDSubtitle,
                    subFileName = item.subFileName,
                    profileId = request.psData.profile?.profileId
                )
            )

            launchOnMain(LastPathSegmentCoroutine(onSuccess, uri, null) as suspend CoroutineScope.() -> Unit)
        } catch (cause: Throwable) {
            cause.localizedMessage
            launchOnMain(ErrorCallbackCoroutine(onError, cause, null) as suspend CoroutineScope.() -> Unit)
        }

    }
}
