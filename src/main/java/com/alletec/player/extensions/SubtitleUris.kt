package com.alletec.player.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import java.io.File

/**
 * The Uri of a subtitle file the SDK downloaded: a content or file Uri is taken as it is, a bare
 * file name as the name of a file in the folder the SDK stores subtitles in (files/subtitles), any
 * other text as a path on this device; null for a blank path.
 */
fun String.pathToUri(context: Context): Uri? {
    if (isBlank()) return null
    if (!contains('/')) return Uri.fromFile(File(File(context.filesDir, "subtitles"), this))
    return if (startsWith(ContentResolver.SCHEME_CONTENT) || startsWith(ContentResolver.SCHEME_FILE)) Uri.parse(this)
    else Uri.fromFile(File(this))
}

/** The display name a content provider gives the file, or the Uri's last path segment. */
fun getFilenameFromUri(context: Context, uri: Uri): String {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
    }
    return uri.lastPathSegment ?: uri.toString()
}

/** A side-loaded subtitle for the player's media item, selected by default, under the given label. */
fun Context.createSubtitleConfiguration(uri: Uri, label: String): MediaItem.SubtitleConfiguration =
    MediaItem.SubtitleConfiguration.Builder(uri)
        .setMimeType(uri.getSubtitleMime())
        .setLabel(label)
        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
        .build()
