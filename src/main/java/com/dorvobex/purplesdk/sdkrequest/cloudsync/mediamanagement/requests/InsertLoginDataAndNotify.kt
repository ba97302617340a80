/*
 * Writes the login record in one Room transaction, then passes status 200 and the caller's message
 * to hSuccessListener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import dao.InsertLoginDataCallable
import dao.UserProfileDaoImpl

internal suspend fun PMediaMCloudLoginRequest.InsertLoginDataAndNotify(
    requestId: String,
    authToken: String,
    createdAt: Long,
    message: String
) {
    val userProfileDao = psDatabase.userProfileDao() as UserProfileDaoImpl
    // The listener runs only after this write returns, so a write that throws means no success is
    // reported.
    CoroutinesRoom.execute(
        userProfileDao.db,
        true,
        InsertLoginDataCallable(userProfileDao, requestId, authToken, createdAt)
    )
    hSuccessListener?.invoke(200, message)
}
