package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Writes the whole list in one replaceChannels call.
 */
internal suspend fun PSDbRequest.saveDbList (
    dbList: List<ChannelEntity>,
) {
    psDatabase.appDesignDao().replaceChannels(dbList)
}
