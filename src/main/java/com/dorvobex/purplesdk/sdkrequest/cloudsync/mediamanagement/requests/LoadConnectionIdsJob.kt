/*
 * For each profile, looks up the uid of the ConnectionInfoModel row with the same playlistId and
 * writes it into the profile. The profile objects are changed in place, so callers see the new
 * connectionId. All profiles are then inserted in one transactional call. Afterwards every
 * UserProfileModel row is read back, not just these, and passed to NotifySuccessWithList through
 * launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

import androidx.room.RoomSQLiteQuery

import app.dao.ConnectionInfoDaoImpl
import app.dao.ChannelDaoImpl
import app.dao.UserProfileQueryCallable
import kotlinx.coroutines.CoroutineScope

internal class LoadConnectionIdsJob(
    private val request: PMediaMCloudLoginRequest,
    private val profiles: List<UserProfileModel>
) {
    suspend fun execute() {
        val newProfiles = mutableListOf<UserProfileModel>()
        for (profile in profiles) {
            // Look up the uid of the connection that belongs to the profile's playlist
            val connectionInfoDao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
            val playlistId = profile.playlistId
            // SQL `playlistId = NULL` never matches, so the first clause handles null. Both
            // parameters get the same value: for a null playlistId both bind NULL and rows with a
            // null playlistId match; for "p1" both bind "p1" and only the equality clause can
            // match.
            val query = RoomSQLiteQuery.acquire(
                "SELECT uid FROM ConnectionInfoModel WHERE (? IS NULL AND playlistId IS NULL OR playlistId = ?)",
                2
            )
            if (playlistId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, playlistId)
            }
            if (playlistId == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, playlistId)
            }
            connectionInfoDao.database.assertNotSuspendingTransaction()
            // The query runs synchronously in this coroutine, not through a suspending Room call.
            val cursor = androidx.room.util.query(connectionInfoDao.database, query, false, null)
            val connectionId = try {
                // When no row matches, the connectionId becomes 0. When several rows match, only
                // the first is used.
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                query.release()
            }
            newProfiles.add(profile.apply {
                this.connectionId = connectionId
            })
        }

        val userProfileDao = request.psDatabase.shortsDataDao() as ChannelDaoImpl
        userProfileDao.insertAllInTransaction(ArrayList(newProfiles))

        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0)
        val cancellationSignal = androidx.room.util.createCancellationSignal()
        val savedProfiles = CoroutinesRoom.execute(
            userProfileDao.database,
            false,
            cancellationSignal,
            UserProfileQueryCallable(userProfileDao, query)
        )

        // A null result from the read-back is reported as an empty list rather than null.
        launchOnMain(NotifySuccessWithList(
            request,
            savedProfiles ?: emptyList<UserProfileModel>(),
            null
        ) as suspend CoroutineScope.() -> Unit)
    }
}
