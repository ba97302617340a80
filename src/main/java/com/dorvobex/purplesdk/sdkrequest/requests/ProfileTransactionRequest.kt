package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.dao.ProfileTransactionCallable
import app.dao.UserProfileDaoImpl

suspend fun profileTransactionRequest(request: PSDbRequest) {
    val dao = request.psDatabase.userProfileDao() as UserProfileDaoImpl
    // true runs the callable inside a Room transaction, so its writes commit together.
    CoroutinesRoom.execute(dao.db, true, ProfileTransactionCallable(dao))
}
