/*
 * Reads the shorts that belong to the current connection and user profile from Room, optionally
 * narrowed to one processing status. It then hands them to the callback on the main thread. Each
 * branch builds a raw query whose placeholders are bound by position. The query runs through
 * CoroutinesRoom.execute with a cancellation signal, so the function suspends until the rows are
 * read.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel
import com.dorvobex.purplesdk.sdknums.FFmpegStatusType
import app.dao.ShortsDao
import app.dao.ShortsQueryCallable

suspend fun ShortDataDaoBuilder.getShortDataByType(
    fFmpegStatusType:FFmpegStatusType?,
    list: (result:List<ShortsDataModel>) -> Unit,
)  {
            val tempData: List<ShortsDataModel>
            // A short matches the profile by its remote profile id, or by the local profile uid when there is none.
            if (fFmpegStatusType != null) {
                val dao = psDatabase.subtitleDao() as ShortsDao
                val connectionId = connectionModel.uid
                val profileId = userProfileModel?.profileId
                // With no profile model, the local uid falls back to 0.
                val localProfileId = userProfileModel?.uid ?: 0L
                val status = fFmpegStatusType.status
                // The count passed to acquire, 5 here, must equal the number of ? placeholders in
                // the SQL.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM ShortsDataModel WHERE connectionId =? AND ((? IS NULL AND profileId IS NULL AND localProfileId = ?) OR (profileId = ?)) AND process = ?",
                    5
                )
                query.bindLong(1, connectionId)
                // Placeholders 2 and 4 both carry the remote profile id. With null, only the
                // local-uid branch can match, since profileId = NULL is never true in SQL. With
                // "abc", only rows whose profileId is "abc" match.
                if (profileId == null) {
                    query.bindNull(2)
                } else {
                    query.bindString(2, profileId)
                }
                query.bindLong(3, localProfileId)
                if (profileId == null) {
                    query.bindNull(4)
                } else {
                    query.bindString(4, profileId)
                }
                // The status number is compared with the process column.
                query.bindLong(5, status.toLong())
                val signal = androidx.room.util.createCancellationSignal()
                // Passing false runs the read outside a transaction.
                tempData = CoroutinesRoom.execute(dao.db, false, signal, ShortsQueryCallable(dao, query))
            } else {
                val dao = psDatabase.subtitleDao() as ShortsDao
                val connectionId = connectionModel.uid
                val profileId = userProfileModel?.profileId
                val localProfileId = userProfileModel?.uid ?: 0L
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM ShortsDataModel WHERE connectionId =? AND ((? IS NULL AND profileId IS NULL AND localProfileId = ?) OR (profileId = ?))",
                    4
                )
                query.bindLong(1, connectionId)
                if (profileId == null) {
                    query.bindNull(2)
                } else {
                    query.bindString(2, profileId)
                }
                query.bindLong(3, localProfileId)
                if (profileId == null) {
                    query.bindNull(4)
                } else {
                    query.bindString(4, profileId)
                }
                val signal = androidx.room.util.createCancellationSignal()
                tempData = CoroutinesRoom.execute(dao.database, false, signal, ShortsQueryCallable(dao, query))
            }

            // The callback runs on the main thread only after the read has finished.
            launchOnMain {
                list(tempData)
            }
}
