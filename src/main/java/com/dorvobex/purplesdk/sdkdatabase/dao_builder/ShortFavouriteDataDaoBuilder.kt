/*
 * Scopes favourite shorts to one connection, playlist and user profile, and adds, checks, removes
 * and lists them in the Room database. Each public method launches a coroutine in the given scope
 * and runs one Room call on cloudRecordDao through CoroutinesRoom.execute. It then hands the
 * outcome to its callback through launchOnMain. The insert and the delete run in a transaction.
 * The two reads bind their raw SQL by hand and run outside one. All four methods derive their keys
 * from the same connection and profile values, so the reads find rows written through a builder
 * made with the same inputs.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsFavouriteDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.dao.FavouriteShortsCallable
import app.dao.InsertShortFavouriteCallable
import app.dao.IsFavouriteShortCallable
import app.dao.RemoveShortFavouriteCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
/**
 * The profile is optional. When it is null, profileId is null and the local profile id falls back
 * to 0, and every method applies this the same way.
 */
class ShortFavouriteDataDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?,
) {

    fun addFavouriteShort(shortUId: Long, addedFavourite: () -> Unit) {
        scope.launch {
            val dao = psDatabase.cloudRecordDao()
            // The true flag runs the insert in a transaction. The callback below is reached only
            // after the insert returns; if it throws, the coroutine ends without calling
            // addedFavourite.
            CoroutinesRoom.execute(
                dao.db, true, InsertShortFavouriteCallable(
                    dao, ShortsFavouriteDataModel(
                        connectionId = connectionModel.uid,
                        playlistId = connectionModel.playlistId,
                        profileId = userProfileModel?.profileId,
                        localProfileId = userProfileModel?.uid ?: 0L,
                        shortUID = shortUId
                    )
                )
            )
            launchOnMain {
                addedFavourite()
            }
        }
    }

    /**
     * Reports through the callback whether a favourite row exists for this short under the current
     * connection, profile and playlist.
     */
    fun isFavouriteShort(shortUId: Long, isFavourite: (Boolean) -> Unit) {
        scope.launch {
            val dao = psDatabase.cloudRecordDao()
            val connectionId = connectionModel.uid
            val playlistId = connectionModel.playlistId
            val profileId = userProfileModel?.profileId
            val localProfileId = userProfileModel?.uid ?: 0L
            // The profile condition prefers the remote profileId. With profileId "p1", only rows
            // with profileId "p1" match and localProfileId is ignored. With no profile model, a
            // row needs profileId IS NULL and localProfileId = 0. Playlists match the same way,
            // and a null playlist matches only rows whose playlist is null. The 9 is the number of
            // placeholders.
            val query = RoomSQLiteQuery.acquire(
                "\n    SELECT EXISTS(\n        SELECT 1 FROM ShortsFavouriteDataModel\n        WHERE shortUID = ?\n        AND connectionId = ?\n        AND (\n            (? IS NOT NULL AND profileId = ?)\n            OR\n            (? IS NULL AND profileId IS NULL AND localProfileId = ?)\n        )\n        AND (\n            (? IS NOT NULL AND playlistId = ?)\n            OR\n            (? IS NULL AND playlistId IS NULL)\n        )\n    )\n",
                9
            )
            query.bindLong(1, shortUId)
            query.bindLong(2, connectionId)
            // The nullable ids are bound once per NULL check / comparison in the query.
            if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
            if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
            if (profileId == null) query.bindNull(5) else query.bindString(5, profileId)
            // localProfileId is bound in every case, even when a non-null profileId means the
            // local branch cannot match.
            query.bindLong(6, localProfileId)
            if (playlistId == null) query.bindNull(7) else query.bindString(7, playlistId)
            if (playlistId == null) query.bindNull(8) else query.bindString(8, playlistId)
            if (playlistId == null) query.bindNull(9) else query.bindString(9, playlistId)
            // The false flag skips the transaction. The cancellation signal lets Room cancel the
            // query if the coroutine is cancelled.
            val signal = androidx.room.util.createCancellationSignal()
            val isAdded = CoroutinesRoom.execute(dao.db, false, signal, IsFavouriteShortCallable(dao, query))
            launchOnMain {
                isFavourite(isAdded)
            }
        }
    }

    /**
     * Deletes using the same key fields that addFavouriteShort writes, passed to the callable by
     * position. removed runs only after the delete returns.
     */
    fun removeFavouriteShort(shortUId: Long, removed: () -> Unit) {
        scope.launch {
            val dao = psDatabase.cloudRecordDao()
            CoroutinesRoom.execute(
                dao.db, true, RemoveShortFavouriteCallable(
                    dao,
                    shortUId,
                    connectionModel.uid,
                    userProfileModel?.profileId,
                    userProfileModel?.uid ?: 0L,
                    connectionModel.playlistId
                )
            )
            launchOnMain {
                removed()
            }
        }
    }

    /**
     * Lists the ShortsDataModel rows joined to this connection's, profile's and playlist's
     * favourites. A favourite whose shortUID has no matching short uid drops out of the inner
     * join.
     */
    fun favShortsList(
        favShortsList: (List<ShortsDataModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.cloudRecordDao()
            val connectionId = connectionModel.uid
            val playlistId = connectionModel.playlistId
            val profileId = userProfileModel?.profileId
            val localProfileId = userProfileModel?.uid ?: 0L
            // Uses the same filter as the existence check but without shortUID, so each
            // placeholder moves down one position and there are 8.
            val query = RoomSQLiteQuery.acquire(
                "\n    SELECT s.*\n    FROM ShortsDataModel s\n    INNER JOIN ShortsFavouriteDataModel f\n        ON s.uid = f.shortUID\n    WHERE f.connectionId = ?\n    AND (\n        (? IS NOT NULL AND f.profileId = ?)\n        OR\n        (? IS NULL AND f.profileId IS NULL AND f.localProfileId = ?)\n    )\n    AND (\n        (? IS NOT NULL AND f.playlistId = ?)\n        OR\n        (? IS NULL AND f.playlistId IS NULL)\n    )\n",
                8
            )
            query.bindLong(1, connectionId)
            // The nullable ids are bound once per NULL check / comparison in the query.
            if (profileId == null) query.bindNull(2) else query.bindString(2, profileId)
            if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
            if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
            query.bindLong(5, localProfileId)
            if (playlistId == null) query.bindNull(6) else query.bindString(6, playlistId)
            if (playlistId == null) query.bindNull(7) else query.bindString(7, playlistId)
            if (playlistId == null) query.bindNull(8) else query.bindString(8, playlistId)
            val signal = androidx.room.util.createCancellationSignal()
            val shortsList = CoroutinesRoom.execute(dao.db, false, signal, FavouriteShortsCallable(dao, query))
            // The list is handed over only after the query finishes. If the scope is cancelled
            // before then, the callback never runs.
            launchOnMain {
                favShortsList(shortsList)
            }
        }
    }

}
