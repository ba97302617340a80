package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Forwards the UID list unchanged to replaceVods on the VOD data source.
 */
internal suspend fun PSDbRequest.saveListToDatabase(list: List<Long>) = psDatabase.vodDataSource().replaceVods(
    list
)
