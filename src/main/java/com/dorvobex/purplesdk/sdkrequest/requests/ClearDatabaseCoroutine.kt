package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.dao.ExecuteUpdateOtherCallable

suspend fun PSDbRequest.clearDatabaseCoroutine() {
    val updateOtherDao = psDatabase.updateOtherDao()
    // Runs the update inside a database transaction.
    CoroutinesRoom.execute(updateOtherDao.db, true, ExecuteUpdateOtherCallable(updateOtherDao))
}
