/*
 * Saves login data with SaveLoginDataErrorCallable in one Room transaction, then reports the given
 * text with NotifyLoginError through launchOnMain. The save finishes before the error is raised.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import dao.SaveLoginDataErrorCallable
import dao.UserProfileDaoImpl

internal suspend fun PMediaMCloudLoginRequest.SaveLoginDataAndNotifyError(
    requestId: String,
    authToken: String,
    createdAt: Long,
    text: String
) {
    val userProfileDao = psDatabase.userProfileDao() as UserProfileDaoImpl
    CoroutinesRoom.execute(
        userProfileDao.db,
        true,
        SaveLoginDataErrorCallable(userProfileDao, requestId, authToken, createdAt)
    )
    launchOnMain { NotifyLoginError(text) }
}
