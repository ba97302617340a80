package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Expression body, so callers get removeEntries' return value directly.
 */
internal suspend fun PSDbRequest.removePlaylistEntries(list: List<Long>) =
    psDatabase.playlistDao().removeEntries(list)
