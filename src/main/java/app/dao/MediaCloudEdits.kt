package app.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import elmevia.toHistoryModel
import elmevia.toMediaFavouriteDataModel

/**
 * The local side of the media-management favourite and history requests
 * (PMediaMCloudPlaylistRequest): a fetched cloud list stored for one connection and profile, and
 * the removals the cloud deletes are mirrored by.
 */

/**
 * Stores the cloud favourites of one connection and profile through syncFavourites: they become
 * favourite rows, and earlier favourites missing from the list are cleared.
 */
suspend fun UserDataDao.updateList(
    favourites: List<MediaFavouriteModel>,
    playlistId: String?,
    profileId: String?,
    localProfileId: Long,
    connectionId: Long
) {
    val rows = favourites.map {
        it.toMediaFavouriteDataModel(true).apply {
            this.connectionId = connectionId
            this.localProfileId = localProfileId
        }
    }
    insertAllInTransaction(ArrayList(rows), playlistId ?: "", profileId, localProfileId, connectionId)
}

/** Clears the favourite flag and id of one content for one connection and profile. */
suspend fun UserDataDao.unFavourite(connectionId: Long, contentId: String?, profileId: String?, localProfileId: Long): Int {
    val database = (this as UserDataManageDao).database
    return CoroutinesRoom.execute(database, true) {
        val clear = ClearFavouriteStatement(database as PSDatabase)
        val statement = clear.acquire()
        try {
            statement.bindLong(1, connectionId)
            HistoryInsertAdapter.bindText(statement, 2, contentId)
            HistoryInsertAdapter.bindText(statement, 3, profileId)
            HistoryInsertAdapter.bindText(statement, 4, profileId)
            statement.bindLong(5, localProfileId)
            statement.executeUpdateDelete()
        } finally {
            clear.release(statement)
        }
    }
}

/** Clears the favourite flag of the rows with these cloud favourite ids. */
suspend fun UserDataDao.removeFavourites(favouriteIds: List<String>): Int {
    if (favouriteIds.isEmpty()) return 0
    val database = (this as UserDataManageDao).database
    return CoroutinesRoom.execute(database, true) {
        val placeholders = favouriteIds.joinToString(",") { "?" }
        val statement = database.compileStatement(
            "UPDATE UserDataManageModel SET favourite = 0, favouriteId = NULL WHERE favouriteId IN ($placeholders)"
        )
        favouriteIds.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
        statement.use { it.executeUpdateDelete() }
    }
}

/**
 * Stores the cloud history of one connection and profile, one watch record per content, season
 * and episode as insert keeps it.
 */
suspend fun HistoryQueries.updateList(
    history: List<HistoryAPIResponseModel>,
    playlistId: String?,
    profileId: String?,
    localProfileId: Long,
    connectionId: Long
) {
    for (item in history) {
        insert(this, item.toHistoryModel().apply {
            this.connectionId = connectionId
            this.localProfileId = localProfileId
            this.playlistId = playlistId
            if (this.profileId == null) this.profileId = profileId
        })
    }
}

/** Deletes the history row with this uid. */
suspend fun HistoryQueries.deleteRowHistory(uid: Long): Int {
    val database = (this as HistoryDao).database
    return CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement("DELETE FROM HistoryModel WHERE uid = ?")
        statement.bindLong(1, uid)
        statement.use { it.executeUpdateDelete() }
    }
}

/** The cloud historyId of the connection's history row with this uid, or null. */
suspend fun HistoryQueries.historyIdOf(connectionUid: Long, uid: Long): String? {
    val database = (this as HistoryDao).database
    val sql = androidx.room.RoomSQLiteQuery.acquire("SELECT historyId FROM HistoryModel WHERE connectionId = ? AND uid = ?", 2)
    sql.bindLong(1, connectionUid)
    sql.bindLong(2, uid)
    return CoroutinesRoom.execute(database, false, null) {
        val cursor = androidx.room.util.query(database, sql, false, null)
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            sql.release()
        }
    }
}

/** The favourites' DAO: the database hands it out as reelDao(). */
fun PSDatabase.userDataDao(): UserDataDao = reelDao()

/** Replaces the stored favourites of the connection's playlist and profile with this list. */
suspend fun UserDataDao.replaceAllInTransaction(
    models: List<com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel>,
    playlistId: String?,
    profileId: String?,
    localProfileId: Long,
    connectionId: Long
) = insertAllInTransaction(ArrayList(models), playlistId ?: "", profileId, localProfileId, connectionId)
