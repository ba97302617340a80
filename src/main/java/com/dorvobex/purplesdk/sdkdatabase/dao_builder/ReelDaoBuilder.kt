/*
 * Reads and writes reel rows for one connection and an optional user profile. Each public method
 * launches a coroutine on the given scope and runs one Room callable against psDatabase.userDao
 * through CoroutinesRoom.execute. It then passes the result, or just completion, to the caller's
 * callback through launchOnMain. Rows are scoped by the connection uid, by the local profile uid
 * (0 when there is no profile) and by profileId, which must match as NULL when absent. The methods
 * share only the constructor values, and the shown code imposes no order between calls.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.ReelContentModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import app.dao.DeleteAllReelByContentTypeCallable
import app.dao.DeleteAllReelCallable
import app.dao.DeleteReelCallable
import app.dao.GetReelByContentCallable
import app.dao.InsertReelCallable
import app.dao.ReelQueryCallable
import app.dao.UpdateEndTimeCallable
import app.dao.UpdateStartTimeCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
import elmevia.toReelModel

/**
 * The connection and profile are fixed for the builder's lifetime, so every row it writes or reads
 * belongs to that pair; use a new builder to work under another profile.
 */
class ReelDaoBuilder(private val scope: CoroutineScope, val psDatabase: PSDatabase, val connectionModel: ConnectionInfoModel, val userProfileModel: UserProfileModel?) {

    /**
     * The ownership fields are stamped here so the query methods below find the row. The
     * localProfileId default of 0 matches the 0L the queries bind when userProfileModel is null.
     */
    fun insert(reelContentModel: ReelContentModel, onDbOperation: (ReelModel) -> Unit) {
        scope.launch {
            val reelModel = reelContentModel.toReelModel()
            reelModel.connectionId = connectionModel.uid
            reelModel.playlistId = connectionModel.playlistId
            reelModel.profileId = userProfileModel?.profileId
            reelModel.localProfileId = userProfileModel?.uid ?: 0
            val userDao = psDatabase.userDao
            // The second argument true runs the insert inside a transaction; the callback then
            // receives the same model object stamped above.
            CoroutinesRoom.execute(userDao.db, true, InsertReelCallable(userDao, reelModel))
            launchOnMain { onDbOperation(reelModel) }
        }
    }

    /**
     * Deletes by row uid only, with no connection or profile filter, unlike deleteAllReel and
     * deleteAllReelByContentType.
     */
    fun deleteReel(reelUId: Long, onDbOperation: () -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            CoroutinesRoom.execute(userDao.db, true, DeleteReelCallable(userDao, reelUId))
            launchOnMain { onDbOperation() }
        }

    }

    fun getAllReels(onDbOperation: (List<ReelModel>) -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val profileId = userProfileModel?.profileId
            // The last clause parses as (? IS NULL AND profileId IS NULL) OR profileId = ?, since
            // AND binds tighter than OR. If profileId is null, the first branch matches rows whose
            // profileId is NULL, while the equality with NULL is never true. If profileId is "p1",
            // the first branch fails and only rows with profileId 'p1' match.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ReelModel WHERE connectionId = ? AND localProfileId = ?  AND (? IS NULL AND profileId IS NULL OR profileId = ?)", 4)
            query.bindLong(1, connectionId)
            query.bindLong(2, localProfileId)
            // The profile id is bound twice: once for the IS NULL test and once for the equality test
            if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
            if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
            // The signal lets Room cancel the running query when this coroutine is cancelled.
            val cancellationSignal = androidx.room.util.createCancellationSignal()
            // false means no transaction, which is enough for a single read.
            val models = CoroutinesRoom.execute(userDao.database, false, cancellationSignal, ReelQueryCallable(userDao, query))
            launchOnMain { onDbOperation(models) }
        }
    }

    fun getAllReelsByContentType(contentType: PSContentType, onDbOperation: (List<ReelModel>) -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val profileId = userProfileModel?.profileId
            val type = contentType.type
            // If contentType.type is null, contentType = NULL is never true in SQL, so the
            // callback gets an empty list.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ReelModel WHERE contentType = ? AND connectionId = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)", 5)
            if (type == null) query.bindNull(1) else query.bindString(1, type)
            query.bindLong(2, connectionId)
            query.bindLong(3, localProfileId)
            if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
            if (profileId == null) query.bindNull(5) else query.bindString(5, profileId)
            val cancellationSignal = androidx.room.util.createCancellationSignal()
            val models = CoroutinesRoom.execute(userDao.database, false, cancellationSignal, ReelQueryCallable(userDao, query))
            launchOnMain { onDbOperation(models) }
        }
    }

    fun getReelByContent(contentType: PSContentType, contentId: String, seasons: String?, episodeId: String?, onDbOperation: (ReelModel?) -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            val profileId = userProfileModel?.profileId
            val type = contentType.type
            // Profile, season and episode each use the same null-aware pair as in getAllReels, so
            // ten placeholders are bound. For example, seasons null and episodeId "e3" match only
            // rows whose season is NULL and whose episode is 'e3'.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ReelModel WHERE contentType = ? AND connectionId = ? AND contentId =? AND localProfileId = ?  AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?)", 10)
            if (type == null) query.bindNull(1) else query.bindString(1, type)
            query.bindLong(2, connectionId)
            if (contentId == null) query.bindNull(3) else query.bindString(3, contentId)
            query.bindLong(4, localProfileId)
            if (profileId == null) query.bindNull(5) else query.bindString(5, profileId)
            if (profileId == null) query.bindNull(6) else query.bindString(6, profileId)
            if (seasons == null) query.bindNull(7) else query.bindString(7, seasons)
            if (seasons == null) query.bindNull(8) else query.bindString(8, seasons)
            if (episodeId == null) query.bindNull(9) else query.bindString(9, episodeId)
            if (episodeId == null) query.bindNull(10) else query.bindString(10, episodeId)
            val cancellationSignal = androidx.room.util.createCancellationSignal()
            // The callback type allows null, which is how a missing row is passed on.
            val model = CoroutinesRoom.execute(userDao.db, false, cancellationSignal, GetReelByContentCallable(userDao, query))
            launchOnMain { onDbOperation(model) }
        }
    }

    /**
     * The callable receives the same ownership values the queries bind: connection uid, local
     * profile uid defaulting to 0L, and profileId. It also receives the content, season and
     * episode keys that select the row to change.
     */
    fun updateStartTime(startTime: String, contentId: String, seasons: String?, episodeId: String?, onDbOperation: () -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            CoroutinesRoom.execute(userDao.db, true, UpdateStartTimeCallable(userDao, startTime, connectionModel.uid, contentId, userProfileModel?.uid ?: 0L, userProfileModel?.profileId, seasons, episodeId))
            launchOnMain { onDbOperation() }
        }
    }
    /**
     * This mirrors updateStartTime with the end time value, and the write also runs in a
     * transaction.
     */
    fun updateEndTime(endTime: String, contentId: String, seasons: String?, episodeId: String?, onDbOperation: () -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            CoroutinesRoom.execute(userDao.db, true, UpdateEndTimeCallable(userDao, endTime, connectionModel.uid, contentId, userProfileModel?.uid ?: 0L, userProfileModel?.profileId, seasons, episodeId))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Removes this connection's and profile's rows of one content type; psContentType.type is
     * passed on as is, even when null.
     */
    fun deleteAllReelByContentType(psContentType: PSContentType, onDbOperation: () -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            CoroutinesRoom.execute(userDao.db, true, DeleteAllReelByContentTypeCallable(userDao, connectionModel.uid, userProfileModel?.uid ?: 0L, userProfileModel?.profileId, psContentType.type))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Removes every reel row under this connection and profile scope, whatever its content type.
     */
    fun deleteAllReel(onDbOperation: () -> Unit) {
        scope.launch {
            val userDao = psDatabase.userDao
            CoroutinesRoom.execute(userDao.db, true, DeleteAllReelCallable(userDao, connectionModel.uid, userProfileModel?.uid ?: 0L, userProfileModel?.profileId))
            launchOnMain { onDbOperation() }
        }
    }


}
