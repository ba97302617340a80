/*
 * Reads the active profile from UserProfileModel and stores it on psData. If a profile is found,
 * it is also saved to PSPrefs. Status 200 and the given text then go to hSuccessListener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import app.dao.ActiveProfileQueryCallable
import app.dao.ChannelDaoImpl
import androidx.room.RoomSQLiteQuery

internal suspend fun PMediaMCloudLoginRequest.LoadActiveProfileAndNotify(successText: String) {
    val data = psData
    val userProfileDao = psDatabase.shortsDataDao() as ChannelDaoImpl
    val activeProfileQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel WHERE activateProfile = 1 LIMIT 1", 0)
    val signal = androidx.room.util.createCancellationSignal()
    // This is a non-transactional read, and the signal lets Room cancel the query together with
    // the coroutine.
    data.profile = CoroutinesRoom.execute(
        userProfileDao.database,
        false,
        signal,
        ActiveProfileQueryCallable(userProfileDao, activeProfileQuery)
    )
    // A null profile skips the prefs write, but the listener below is still called.
    psData.profile?.let { PSPrefs.setActivateProfile(it) }
    hSuccessListener?.invoke(200, successText)
}
