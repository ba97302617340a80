/*
 * Saves login data in a Room transaction, then reloads the active profile and reports success
 * through launchOnMain. Unlike InsertLoginDataAndNotify, it refreshes psData.profile and PSPrefs
 * before notifying.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import dao.SaveLoginDataCallable
import dao.UserProfileDaoImpl

internal suspend fun PMediaMCloudLoginRequest.SaveLoginDataAndNotify(
    requestId: String,
    authToken: String,
    createdAt: Long,
    successText: String
) {
    val userProfileDao = psDatabase.userProfileDao() as UserProfileDaoImpl
    CoroutinesRoom.execute(
        userProfileDao.db,
        true,
        SaveLoginDataCallable(userProfileDao, requestId, authToken, createdAt)
    )
    launchOnMain { LoadActiveProfileAndNotify(successText) }
}
