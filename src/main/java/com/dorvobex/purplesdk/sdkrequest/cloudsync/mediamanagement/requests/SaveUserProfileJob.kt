/*
 * Stamps the profile with the current connection uid, inserts it through
 * UserProfileInsertCallable, then reports it to LoginSuccessCoroutine on main.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

import app.dao.ChannelDaoImpl
import app.dao.UserProfileInsertCallable
import kotlinx.coroutines.CoroutineScope

internal class SaveUserProfileJob(
    private val request: PMediaMCloudLoginRequest,
    private val profile: UserProfileModel
) {

    suspend fun execute() {
        val userProfileDao = request.psDatabase.shortsDataDao() as ChannelDaoImpl
        // This changes the caller's profile object. That same instance, carrying the connectionId,
        // is the one passed to LoginSuccessCoroutine.
        profile.connectionId = request.psData.connection.uid
        // Insert the profile inside a database transaction
        CoroutinesRoom.execute(
            userProfileDao.database,
            true,
            UserProfileInsertCallable(userProfileDao, profile)
        )
        launchOnMain(LoginSuccessCoroutine(request, profile, null) as suspend CoroutineScope.() -> Unit)
    }
}
