package com.alletec.player.extensions

import android.net.Uri
import androidx.media3.common.MimeTypes

/**
 * The subtitle MIME type of a side-loaded subtitle file, from its extension (case ignored); null
 * for an extension that is not a subtitle format the player reads.
 */
fun Uri.getSubtitleMime(): String? =
    when ((lastPathSegment ?: "").substringAfterLast('.', "").lowercase()) {
        "srt" -> MimeTypes.APPLICATION_SUBRIP
        "vtt" -> MimeTypes.TEXT_VTT
        "ssa", "ass" -> MimeTypes.TEXT_SSA
        "ttml", "dfxp", "xml" -> MimeTypes.APPLICATION_TTML
        else -> null
    }
