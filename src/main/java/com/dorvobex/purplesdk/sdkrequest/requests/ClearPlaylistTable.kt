package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom

suspend fun PSDbRequest.clearPlaylistTable() {
    val psTable = psDatabase.playlistTable()
    // With inTransaction set to true, clearTable runs inside one Room transaction off the caller's
    // thread.
    CoroutinesRoom.execute(psTable.database, true) {
        psTable.clearTable()
    }
}
