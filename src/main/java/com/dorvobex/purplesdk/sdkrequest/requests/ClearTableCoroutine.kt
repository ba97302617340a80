package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.dao.ExecuteUpdateOtherCallable

internal class ClearTableCoroutine(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        val replaceAllDao = request.psDatabase.replaceAllDao()
        // The second argument true runs the callable inside a Room transaction.
        CoroutinesRoom.execute(replaceAllDao.db, true, ExecuteUpdateOtherCallable(replaceAllDao))
    }
}
