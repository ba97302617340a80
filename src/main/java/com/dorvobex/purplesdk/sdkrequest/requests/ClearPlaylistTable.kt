/*
 * Calls deleteRows on LiveChannelModelForSc by uid, keep set, with an empty ID list.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun PSDbRequest.clearPlaylistTable() {
    deleteRows("LiveChannelModelForSc", "uid", emptyList(), keep = true)
}
