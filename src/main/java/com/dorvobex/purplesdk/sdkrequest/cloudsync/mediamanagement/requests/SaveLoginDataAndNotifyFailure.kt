/*
 * Follows the same flow as the error variant but with SaveLoginDataFailureCallable: a
 * transactional save of the request id, token and timestamp, followed by NotifyLoginError with the
 * caller's text.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import dao.SaveLoginDataFailureCallable
import dao.UserProfileDaoImpl

internal suspend fun PMediaMCloudLoginRequest.SaveLoginDataAndNotifyFailure(
    requestId: String,
    authToken: String,
    createdAt: Long,
    text: String
) {
    // Throws ClassCastException if userProfileDao returns any other implementation.
    val userProfileDao = psDatabase.userProfileDao() as UserProfileDaoImpl
    CoroutinesRoom.execute(
        userProfileDao.db,
        true,
        SaveLoginDataFailureCallable(userProfileDao, requestId, authToken, createdAt)
    )
    // Notifies through NotifyLoginError, and only after the transactional save above has
    // returned.
    launchOnMain { NotifyLoginError(text) }
}
