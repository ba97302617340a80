/*
 * Wraps the Room database for the live TV channels of one connection and one profile. Almost every
 * public method starts a coroutine on the given scope, runs a query through the app design DAO or
 * a raw RoomSQLiteQuery executed with CoroutinesRoom, and passes the result to the caller's
 * callback through launchOnMain. The connection uid and the profile uid, or 0 when there is no
 * profile, are read from the constructor models each time a coroutine runs. Methods with EPG in
 * their names load the channel rows first, then look up EPG data channel by channel through
 * xstreamUserInfoDao, pairing each in a LiveChannelWithEpgModel. The two ScopeOff methods block
 * the calling thread with runBlocking instead of using the scope.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import app.dao.LiveChannelDaoImpl
import app.dao.ChannelByStreamIdCallable
import app.dao.LimitedChannelsCallable
import app.dao.ExistsCallable
import app.dao.VodDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.dao.StreamIdsCallable
import kotlinx.coroutines.runBlocking
import app.dao.ChannelsCountCallable
import kotlin.DeprecationLevel
import kotlin.Deprecated
import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Provides specific database operations related to Live TV channels.
 * Every query here is scoped to connectionModel.uid plus the profile uid, and a null
 * userProfileModel falls back to profile uid 0L.
 */
// Runs live TV database queries on the coroutine scope and hands the
// results back on the main thread.
// Builds live TV queries. Each search runs on a coroutine and hands its result
// back through a callback via launchOnMain.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel,
    val userProfileModel: UserProfileModel?
) {

    /**
     * Removes every stored channel of this connection. Nothing is returned, neither a callback nor
     * the Job, so a caller cannot wait for the delete to finish.
     */
    fun deleteAllChannelsByConnectionId() {
        scope.launch {
            psDatabase.appDesignDao().deleteChannelsByConnection(connectionModel.uid)
        }

    }




    /**
     * Error-level deprecation, so Kotlin code that calls this does not compile. The body never
     * touches the database. The empty list is passed from inside the scope's coroutine rather than
     * through launchOnMain, so the callback runs on the scope's dispatcher thread.
     */
    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchCategoryCatchupChannelPage}",
        level = DeprecationLevel.ERROR
    )
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String,
        page: Int,
        pageSize: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            onDbOperation.invoke(emptyList())
        }
    }


    /**
     * Error-level deprecation with no database access. The callback gets an empty list on the
     * scope's dispatcher, not through launchOnMain.
     */
    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        level = DeprecationLevel.ERROR
    )
    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            onDbOperation.invoke(emptyList())
        }
    }


    /**
     * Error-level deprecation, which also names a replacement for the IDE. The callback gets an
     * empty list directly on the scope's dispatcher.
     */
    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        replaceWith = ReplaceWith("searchAndSortCategory"),
        level = DeprecationLevel.ERROR
    )
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            onDbOperation.invoke(emptyList())
        }
    }


    /**
     * Finds one channel by both stream id and category id, so the same stream filed under another
     * category does not match. The row carries the profile's favourite, lock, hidden and archive
     * values. The callback gets whatever ChannelByStreamIdCallable builds from the cursor, typed
     * as nullable.
     */
    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (LiveChannel?) -> Unit
    ) {
        scope.launch {
            // The cast requires appDesignDao() to return a LiveChannelDaoImpl. Any other
            // implementation throws ClassCastException inside the coroutine, and the callback is
            // then never called.
            val dao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            // Joins the channel with the profile's user data; a locked or hidden category marks the channel as well
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND l.categoryId = ?",
                10
            )
            // The eight numeric binds follow the placeholders in text order. Places 1–3 are the
            // profile, connection and channel connection of the lock subquery, 4–6 the same for
            // the hide subquery, 7 the profile in the LEFT JOIN, and 8 the WHERE connection. For
            // connection 5 and profile 0, the pattern is 0,5,5,0,5,5,0,5. Reordering a bind
            // silently checks the wrong column.
            query.bindLong(1, localProfileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, localProfileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, localProfileId)
            query.bindLong(8, connectionId)
            if (streamId == null) {
                query.bindNull(9)
            } else {
                query.bindString(9, streamId)
            }
            if (categoryId == null) {
                query.bindNull(10)
            } else {
                query.bindString(10, categoryId)
            }
            // Room uses this signal to abort the running SQLite query if the coroutine is
            // cancelled.
            val cancellationSignal: CancellationSignal? = androidx.room.util.createCancellationSignal()
            // The second argument false means the callable runs outside a transaction.
            // CoroutinesRoom.execute suspends until the callable finishes, so channel is ready
            // before the main-thread hand-off.
            val channel: LiveChannel? = CoroutinesRoom.execute(
                dao.db,
                false,
                cancellationSignal,
                ChannelByStreamIdCallable(dao, query)
            )
            launchOnMain {
                onDbOperation.invoke(channel)
            }
        }

    }


    /**
     * Returns only the stream ids of one category of this connection, in the order chosen by
     * sortOption. No profile data is joined, so hidden and locked flags play no part here.
     */
    fun getChannelsStreamIdFromCategory(
        categoryId: String,
        sortOption: PSSortOption,
        onDbOperation: ((List<String>?) -> Unit)
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val sortName = sortOption.name
            // The sort option is bound once for each CASE of the ORDER BY clause.
            val query = RoomSQLiteQuery.acquire(
                "SELECT streamId FROM LiveChannelModel WHERE connectionId = ? AND categoryId = ? ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
                6
            )
            // Each ORDER BY CASE gives NULL for every row unless the bound name matches its
            // literal, so only one key orders the rows. With sortName "ZtoA", the first three keys
            // are NULL for all rows and the fourth sorts by name descending. A sort name matching
            // none of the four literals leaves every key NULL, and the row order is whatever
            // SQLite returns.
            query.bindLong(1, connectionId)
            query.bindString(2, categoryId)
            query.bindString(3, sortName)
            query.bindString(4, sortName)
            query.bindString(5, sortName)
            query.bindString(6, sortName)
            val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
            val pendingResult: List<String>? = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                signal,
                StreamIdsCallable(liveChannelDao, query)
            )
            launchOnMain { onDbOperation(pendingResult) }
        }
    }

    /**
     * Filters on categoryName, not categoryId. Channels whose epgChannelId is empty or the literal
     * text 'null' are left out. No hidden-row filter is applied; the hidden value only comes back
     * as a column.
     */
    fun getEPGChannelsByCategory(
        categoryName: String,
        onDbOperation: ((List<LiveChannel>?) -> Unit)
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND epgChannelId != 'null' AND epgChannelId != '' AND categoryName = ?",
                9
            )
            // The first eight binds use the same profile, connection, connection pattern as the
            // other user-data joins. Place 9 is the category name in the final WHERE clause.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            query.bindString(9, categoryName)
            val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
            val pendingResult: List<LiveChannel>? = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                signal,
                LimitedChannelsCallable(liveChannelDao, query)
            )
            launchOnMain { onDbOperation(pendingResult) }
        }
    }

    /**
     * Returns null, not an empty list, when no channel qualifies. Callers must handle both null
     * and a full list.
     */
    fun getEPGGroupByEpgChannelId(limit: Int, isExcludeHidden : Boolean, onDbOperation: ((List<LiveChannelWithEpgModel>?) -> Unit)) {
        scope.launch {
            // One channel for each EPG channel id, up to limit, with the same user data columns as
            // the other channel queries.
            val dao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val profileId = userProfileModel?.uid ?: 0L
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY l.epgChannelId LIMIT ?",
                10
            )
            // Binds the eight shared parameters in a loop. index + 1 is needed because SQLite
            // parameters count from 1, so list item 0 fills placeholder 1.
            listOf(profileId, connectionModel.uid, connectionModel.uid, profileId, connectionModel.uid, connectionModel.uid, profileId, connectionModel.uid)
                .forEachIndexed { index, value -> query.bindLong(index + 1, value) }
            // Fills the CASE switch. With 1, only rows whose own joined hide value is 0 or absent
            // pass. With 0, rows with hide 1, 0 or no user row all pass. This checks the channel's
            // own user row, not the category-level hide worked out in the hidden column.
            query.bindLong(9, if (isExcludeHidden) 1L else 0L)
            // The last placeholder is the LIMIT, so at most limit EPG groups are returned. A
            // negative limit means no limit in SQLite.
            query.bindLong(10, limit.toLong())
            val liveChannelPartial: List<LiveChannel>? = CoroutinesRoom.execute(
                dao.database, false, androidx.room.util.createCancellationSignal(), LimitedChannelsCallable(dao, query)
            )
            // A null or empty query result ends the coroutine early with a null callback, so no
            // EPG lookups run.
            if (liveChannelPartial.isNullOrEmpty()) {
                launchOnMain { onDbOperation(null) }
                return@launch
            }
            // Runs one getEPGById call per channel, one after another, and keeps the query's
            // channel order. With limit 50 that is up to 50 extra DAO calls before the callback
            // fires.
            val dataModel: List<LiveChannelWithEpgModel> = liveChannelPartial.map { liveChannel ->
                val epgSubscribeList = psDatabase.xstreamUserInfoDao().getEPGById(
                    connectionModel.uid,
                    liveChannel.epgChannelId
                )
                LiveChannelWithEpgModel(liveChannel, epgSubscribeList)
            }
            launchOnMain { onDbOperation(dataModel) }
        }
    }

    /**
     * Delegates to the DAO's stream-id lookup with the profile uid, or 0. isExcludeHidden is
     * passed through as given, and its default false asks for no hidden filtering.
     */
    fun getLiveTvByStreamId(
        streamId: String,
        isExcludeHidden : Boolean = false,
        onDbOperation: ((LiveChannel?) -> Unit)
    ) {
        scope.launch {
            val pendingResult: LiveChannel? = psDatabase.appDesignDao().queryChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, isExcludeHidden)
            launchOnMain { onDbOperation(pendingResult) }
        }
    }

    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByCategoryCount}",
        level = DeprecationLevel.ERROR
    )
    fun getLiveTvByCategoryDateSortedCount(
        category_id: String,
        onDbOperation: ((Long) -> Unit)
    ) {
        scope.launch {
            launchOnMain { onDbOperation(0L) }
        }
    }


    /**
     * Blocks the calling thread until the query and the callback have both finished, via
     * runBlocking rather than the scope. InterruptedException is declared for Java callers, since
     * runBlocking can throw it when the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getLiveTvByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (LiveChannel?) -> Unit
    ) {

        // The return value is Unit; results reach the caller only through onDbOperation.
        return runBlocking {
            val queryChannelByStreamId = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryChannelByStreamId(
                connectionId = connectionModel.uid,
                localProfileId = userProfileModel?.uid ?: 0,
                streamId = streamId,
                isExcludeHidden = isExcludeHidden
            )
            // The callback receives the channel on the main thread: at once when called there,
            // since a dispatch would wait on the blocked main thread.
            withContext(Dispatchers.Main.immediate) { onDbOperation(queryChannelByStreamId) }
        }

    }

    /**
     * Without a search text, returns the newest channels up to limit, with catchup and hidden
     * filtering done in the DAO query.
     */
    fun getRecentlyAdded(
        limit: Int,
        searchText: String? = null,
        isCatchup: Boolean = false,
        isExcludeHidden: Boolean = false,
        onDbOperation: (recentAddedChannels: List<LiveChannel>?) -> Unit,
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            val localProfileId = userProfileModel?.uid ?: 0L
            
            // The limit is applied in SQL before any name filtering.
            val channels = (psDatabase.appDesignDao() as LiveChannelDaoImpl)
                .queryRecentChannelsLimited(
                    connectionId = connectionId,
                    localProfileId = localProfileId,
                    isCatchup = isCatchup,
                    isExcludeHidden = isExcludeHidden,
                    limit = limit
                )
            
            // Without a search text the channels are passed on unfiltered
            val filteredChannels = if (searchText != null) {
                // Name matching happens in memory after the limit, so the list can be shorter than
                // limit. With limit 20, only the 20 newest channels are checked; if 3 of them
                // contain the text in any case, the callback gets 3. Channels with a null name
                // never match. A null DAO result stays null.
                channels?.filter { it.name?.contains(searchText, ignoreCase = true) == true }
            } else {
                channels
            }
            launchOnMain { onDbOperation(filteredChannels) }
        }
    }

    /**
     * Picks up to limit channels in random order on each call, with the usual user-data columns.
     * No hidden filter is applied.
     */
    fun getRandom(
        limit: Int,
        isCatchup: Boolean = false,
        onDbOperation: (randomData: List<LiveChannel>?) -> Unit,
    ) {
        scope.launch {
            val dao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            // The CASE in WHERE switches on the catchup flag bound at place 9.
            val query = "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) ORDER BY RANDOM() LIMIT ?"

            val roomQuery = RoomSQLiteQuery.acquire(query, 10)
            roomQuery.bindLong(1, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(2, connectionModel.uid)
            roomQuery.bindLong(3, connectionModel.uid)
            roomQuery.bindLong(4, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(5, connectionModel.uid)
            roomQuery.bindLong(6, connectionModel.uid)
            roomQuery.bindLong(7, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(8, connectionModel.uid)
            // With 1, only channels whose tvArchive is the text '1' are returned. With 0,
            // tvArchive must be '1' or '0'. A channel with any other tvArchive value, or NULL, is
            // left out in both cases.
            roomQuery.bindLong(9, if (isCatchup) 1L else 0L)
            // Random order plus this LIMIT means two calls with the same limit usually return
            // different channels.
            roomQuery.bindLong(10, limit.toLong())

            val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
            val channels = CoroutinesRoom.execute(
                dao.database,
                false,
                signal,
                LimitedChannelsCallable(dao, roomQuery)
            )
            launchOnMain { onDbOperation(channels) }
        }
    }



    /**
     * Shared body of getRecentlyAddedScopeOff. isScopeOff fills the third argument of
     * queryRecentChannelsLimited, the slot that getRecentlyAdded fills with isCatchup by name.
     */
    private suspend fun loadRecentlyAddedScopeOff(onDbOperation: (List<LiveChannel>) -> Unit, limit: Int, isExcludeHidden: Boolean, isScopeOff: Boolean) {
        val liveChannelModels = psDatabase.appDesignDao().queryRecentChannelsLimited(connectionModel.uid, userProfileModel?.uid ?: 0, isScopeOff, isExcludeHidden, limit)
        // Main.immediate runs the callback at once when already on the main thread. Otherwise it
        // dispatches there and suspends until the callback returns, keeping runBlocking waiting.
        withContext(Dispatchers.Main.immediate) {

            onDbOperation(liveChannelModels)
        }


    }



    /**
     * Fetches recently added live TV channels that have an EPG channel id, newest first,
     * each together with its EPG data.
     */
    fun getRecentlyAddedEPG(
        limit: Int, isExcludeHidden: Boolean = false, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // The cast ties this method to LiveChannelDaoImpl; any other DAO implementation throws
            // ClassCastException in the coroutine.
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // A lock or hide flag on the channel's category overrides the channel's own flag;
            // channels whose name looks like adult content are left out
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10
            )
            // Places 1–8 follow the same profile, connection, connection pattern as the other
            // user-data queries. Places 9 and 10 fill the hide switch and the LIMIT.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            // With true, only channels whose own user row has hide 0, or no user row, remain. With
            // false, the hide value does not filter.
            query.bindLong(9, if (isExcludeHidden) 1L else 0L)
            query.bindLong(10, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            val liveChannelModels = CoroutinesRoom.execute(
                liveChannelDao.database, false, signal, LimitedChannelsCallable(liveChannelDao, query)
            )

            // Here an empty or null result gives an empty list, unlike getEPGGroupByEpgChannelId,
            // which gives null.
            if (liveChannelModels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }

                return@launch
            }
            val tempList = mutableListOf<LiveChannelWithEpgModel>()
            // EPG data is fetched one channel at a time in the order of added descending, so the
            // output keeps newest-first order.
            liveChannelModels.forEach { liveChannel ->


                val first = psDatabase.xstreamUserInfoDao().getEPGById(connectionModel.uid, liveChannel.epgChannelId)



                tempList.add(LiveChannelWithEpgModel(liveChannel, first))

            }
            launchOnMain {
                onDbOperation(tempList)

            }


        }

    }

    /**
     * Fetches recently added live TV channels, each together with its EPG data.
     */
    fun getRecentlyAddedEPGDesc(
        limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        // queryRecentChannels takes the limit first and the connection second, unlike
        // queryRecentChannelsLimited. Keep this order if the call is changed.
        scope.launch {
            val liveChannelModels = psDatabase.appDesignDao()
                .queryRecentChannels(limit, connectionModel.uid, userProfileModel?.uid ?: 0, isExcludeHidden)

            // No channels gives an empty list; the EPG loop is skipped.
            if (liveChannelModels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            val tempList = mutableListOf<LiveChannelWithEpgModel>()
            // One getEPGById call per channel, run in sequence on this coroutine; the list order
            // from the DAO is kept.
            liveChannelModels.forEach { liveChannel ->


                val first = psDatabase.xstreamUserInfoDao().getEPGById(connectionModel.uid, liveChannel.epgChannelId)



                tempList.add(LiveChannelWithEpgModel(liveChannel, first))

            }
            launchOnMain {
                onDbOperation(tempList)

            }


        }

    }


    /**
     * Fetches recently added live TV channels, blocking the calling thread until the query is done.
     */
     @Throws(InterruptedException::class)
     fun getRecentlyAddedScopeOff(
        limit: Int,
        isExcludeHidden: Boolean,
        isScopeOff: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {

        // Blocks the caller until loadRecentlyAddedScopeOff has queried and the main-thread
        // callback has returned. Calling it on a thread the callback's dispatch needs would wait
        // forever, except on the main thread, where Main.immediate runs the callback at once.
        runBlocking {
            loadRecentlyAddedScopeOff(onDbOperation, limit, isExcludeHidden, isScopeOff)
        }
    }









    /**
     *
     * Reports the total number of catchup channels.
     * @param onDbOperation  receives the count.
     */
    @Deprecated(
        "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use " +
                "{@link #searchAndSortCount}", level = DeprecationLevel.ERROR
    )
    /**
     * Error-level deprecation that reports 0 without any query, through launchOnMain.
     */
    fun getTotalCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val liveChannelModels = 0L
            launchOnMain {
                onDbOperation(liveChannelModels)

            }
        }
    }


    /**
     *
     * Reports the number of catchup channels in a category.
     * @param category_id the category to count in
     * @param onDbOperation receives the count.
     */
    @Deprecated(
        "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use " +
                "{@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field",
        level = DeprecationLevel.ERROR
    )
    /**
     * Error-level deprecation; category_id is ignored and the callback always gets 0.
     */
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val total = 0L

            launchOnMain {

                onDbOperation(total)
            }
        }

    }


    /**
     * Counts only by connection, with no profile, hidden or category filter. A channel counts when
     * its epgChannelId is neither empty nor the text 'null'.
     */
    fun getTotalEPGChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Counts the channels of this connection that have an EPG channel id
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND epgChannelId != 'null' AND epgChannelId != ''",
                1
            )
            // The single placeholder is the connection uid.
            query.bindLong(1, connectionModel.uid)
            val signal = androidx.room.util.createCancellationSignal()
            val total = CoroutinesRoom.execute(
                liveChannelDao.database, false, signal, ChannelsCountCallable(liveChannelDao, query)
            )
            launchOnMain {
                onDbOperation(total)

            }


        }
    }

    /**
     * Counts favourite EPG channels for the profile, or profile 0, on this connection.
     */
    fun getTotalEPGFavouriteChannels(onDbOperation: (totalFavouriteEpg: Long) -> Unit) {
        scope.launch {
            // Favourite channels of this connection and profile that have an EPG channel id.
            val appDesignDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            // Although the join is LEFT, the WHERE test on u.favourite removes channels with no
            // user row. So only channels with a matching user row marked favourite are counted,
            // and the result is the same as an inner join.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != ''",
                3
            )
            // Place 1 is the profile and place 2 the connection inside the join condition; place 3
            // is the channel's connection in WHERE.
            query.bindLong(1, userProfileModel?.uid ?: 0)
            query.bindLong(2, connectionModel.uid)
            query.bindLong(3, connectionModel.uid)
            val totalFavouriteEpg = CoroutinesRoom.execute(
                appDesignDao.database, false, androidx.room.util.createCancellationSignal(), ChannelsCountCallable(appDesignDao, query)
            )
            launchOnMain { onDbOperation(totalFavouriteEpg) }
        }
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCount}"
    )
    /**
     * Error-level deprecation, yet the body still runs the DAO count. '%%' matches every non-null
     * name, hidden channels are not excluded, and the archive filter is off.
     */
    fun getTotalFavouriteLiveTvCount(onDbOperation: (totalFavouriteLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalFavouriteLiveTvCount = appDesignDao.countFavouriteChannels(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0,
                searchText = "%%", isHidden = false, isArchiveFilter = false
            )
            launchOnMain { onDbOperation(totalFavouriteLiveTvCount) }
        }
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required"
    )
    /**
     * Same count as getTotalFavouriteLiveTvCount, but with isArchiveFilter true, so it is limited
     * to the DAO's archive or catchup condition.
     */
    fun getTotalFavouriteCatchupChannels(onDbOperation: (totalFavouriteLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalFavouriteCatchupChannel = appDesignDao.countFavouriteChannels(
                connectionId = connectionModel.uid,
                profileId = userProfileModel?.uid ?: 0,
                searchText = "%%", isHidden = false, isArchiveFilter = true
            )
            launchOnMain { onDbOperation(totalFavouriteCatchupChannel) }
        }
    }


    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated after v-1.1.99 it will return 0 in deprecated method : Use {@link #searchAndSortCount}"
    )
    /**
     * Error-level deprecation that still counts all channels of the connection and profile, with
     * the match-all '%%' pattern and no hidden or archive filter.
     */
    fun getTotalLiveTvCount(onDbOperation: (totalLiveTvCount: Long) -> Unit) {
        scope.launch {
            val appDesignDao = psDatabase.appDesignDao
            val totalLiveTvCount =
                appDesignDao.countChannels(
                    connectionId = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                    searchText = "%%", isHidden = false, isArchiveFilter = false
                )
            launchOnMain { onDbOperation(totalLiveTvCount) }

        }
    }

    /**
     * Determines whether channels in a specific category have any EPG data available.
     *
     * @param categoryId The category to check for EPG availability
     * @param isExcludeHidden Whether to leave out hidden channels
     * @param onDbOperation Callback with EPG-capable channels in the category
     */
    fun isEpgCategory(
        categoryId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (channel: List<LiveChannel>) -> Unit,
    ) {
        // Reuses the category EPG query with the match-all '%%' pattern and the DEFAULT sort. An
        // empty list in the callback means the category has no qualifying EPG channel; the list
        // itself can be checked for emptiness.
        scope.launch {
            val channel =
                psDatabase.appDesignDao().queryCategoryEpgChannels(
                    uid = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                    searchQuery = "%%",
                    categoryId = categoryId,
                    sortedType = PSSortOption.DEFAULT.name,
                    isEnableHideCategory = isExcludeHidden
                )

            launchOnMain { onDbOperation(channel) }
        }
    }


    /**
     * Checks if a content item is marked as favorite.
     *
     * @param contentId The content identifier to check
     * @param onDbOperation Callback with favorite status
     */
    fun isFavourite(contentId: String, onDbOperation: (isFavourite: Boolean) -> Unit) {
        // Asks only whether a favourite row exists for this content id, so the callback always
        // gets true or false.
        scope.launch {
            // The same favourite check as the movie and series builders, for the LIVE_TV type.
            val dao = psDatabase.shortsFavouriteDao() as VodDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            // Parameters bind in WHERE order: connection, profile or 0, the LIVE_TV content type
            // string, then the content id. The content type keeps favourites of other content with
            // the same id from matching.
            query.bindLong(1, connectionModel.uid)
            query.bindLong(2, userProfileModel?.uid ?: 0)
            query.bindString(3, PSContentType.LIVE_TV.type)
            query.bindString(4, contentId)
            val isFavourite = CoroutinesRoom.execute(dao.database, false, androidx.room.util.createCancellationSignal(), ExistsCallable(dao, query))

            launchOnMain { onDbOperation(isFavourite) }
        }
    }

    /**
     * Searches channels whose names contain [searchQuery], sorted by [sortOption]
     * and limited to [limit] results.
     */
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // The search text is wrapped in % on both sides, so "" becomes '%%' and matches every
        // non-null name. A % or _ typed by the user still works as a LIKE wildcard. The default
        // limit, Int.MAX_VALUE, returns every match.
        scope.launch {
            val channels =
                psDatabase.appDesignDao.queryChannelsLimited(
                    connectionId = connectionModel.uid,
                    profileId = userProfileModel?.uid ?: 0,
                    searchQuery = "%$searchQuery%",
                    isEnableFilterVisibility = isExcludeHidden,
                    sortBy = sortOption.name,
                    catchUpFavourite = isCatchup,
                    limit = limit
                )
            launchOnMain {
                onDbOperation(channels)}
        }
    }

    /*###############From Here Search###################*/
    /* Return channels based on selected category */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>?) -> Unit
    ) {
        // Same % wrapping as searchAndSort, restricted to one category. The DAO takes the hidden
        // flag before the sort name here, so positional arguments must keep this order.
        scope.launch {
            val data = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryCategoryChannelsOrdered(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%", categoryId,
                isExcludeHidden, sortOption.name,
                isCatchup
            )
            launchOnMain { onDbOperation(data) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        // Counts what searchAndSortByCategory would list for the same filters, ignoring sort
        // order.
        scope.launch {
            val count = (psDatabase.appDesignDao() as LiveChannelDaoImpl).countCategoryChannels(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%", categoryId,
                isExcludeHidden, isCatchup
            )
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortByCategoryEPG(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        // Uses the sorted category query, then adds EPG data per channel.
        scope.launch {
            val data = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryCategoryChannelsSorted(
                connectionModel.uid, userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // A null or empty result reaches the callback as null, not as an empty list.
            if (data.isNullOrEmpty()) {
                launchOnMain { onDbOperation(null) }
                return@launch
            } else {
                // One getEPGById call per channel, in sequence, keeping the sorted order.
                val liveChannelWithEpg = data.map { liveChannel ->
                    LiveChannelWithEpgModel(
                        liveChannel, psDatabase.xstreamUserInfoDao().getEPGById(
                            connectionModel.uid,
                            liveChannel.epgChannelId
                        )
                    )
                }
                launchOnMain { onDbOperation(liveChannelWithEpg) }
            }
        }
    }

    fun searchAndSortByCategoryEPGDayWise(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        // Same data source as searchAndSortByCategoryEPG, but the callback never gets null; both
        // no rows and a null result become an empty list.
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            when (
                val data = psDatabase.appDesignDao.queryCategoryChannelsSorted(
                    searchQuery = searchPattern,
                    uid = connectionModel.uid,
                    categoryId = categoryId,
                    sortedType = sortOption.name,
                    profileId = userProfileModel?.uid ?: 0L,
                    isEnableHideCategory = isExcludeHidden
                )
            ) {
                is List<LiveChannel> -> {
                    // Only a non-empty list triggers the per-channel EPG lookups.
                    if (data.isNotEmpty()) {
                        val response = data.map { liveChannelEntity ->
                            return@map LiveChannelWithEpgModel(
                                liveChannel = liveChannelEntity,
                                epgModelDescription = psDatabase.xstreamUserInfoDao().getEPGById(
                                    connectionModel.uid,
                                    liveChannelEntity.epgChannelId
                                )
                            )
                        }
                        launchOnMain {
                            onDbOperation(
                                response
                            )
                        }
                    }else {
                        launchOnMain {
                            onDbOperation(
                                emptyList<LiveChannelWithEpgModel>()
                            )
                        }
                    }

                }

                // no result from the query
                else -> {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                }
            }

        }
    }

    fun searchAndSortByCategoryEPGDesc(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        // Unlike searchAndSortByCategoryEPGDayWise, this reads from queryCategoryEpgChannels. A
        // null or empty result becomes an empty list.
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            val data = psDatabase.appDesignDao.queryCategoryEpgChannels(
                searchQuery = searchPattern,
                uid = connectionModel.uid,
                categoryId = categoryId,
                sortedType = sortOption.name,
                profileId = userProfileModel?.uid ?: 0L,
                isEnableHideCategory = isExcludeHidden
            )

            // A null DAO result skips this block and reaches the run branch below.
            data?.let {
                if (it.isEmpty()) {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                    return@launch
                }
                // Each channel is paired with its EPG data from getEPGById, in list order.
                val response = it.map { channel ->
                    return@map LiveChannelWithEpgModel(
                        liveChannel = channel,
                        epgModelDescription = psDatabase.xstreamUserInfoDao().getEPGById(
                            connectionModel.uid,
                            channel.epgChannelId
                        )
                    )
                }
                launchOnMain {
                    onDbOperation(
                        response
                    )
                }
            }
                ?: run {
                    launchOnMain {
                        onDbOperation(
                            emptyList<LiveChannelWithEpgModel>()
                        )
                    }
                }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // Returns one slice of a category's channels. pageSize and pageIndex go to the DAO's limit
        // and offset parameters, and the search text gets the same % wrapping as the other
        // searches.
        scope.launch {
            // SQL LIKE pattern
            val searchPattern = "%$searchQuery%"
            val data = psDatabase.appDesignDao.queryCategoryChannels(
                searchQuery = searchPattern,
                uid = connectionModel.uid,
                categoryId = categoryId,
                profileId = userProfileModel?.uid ?: 0L,
                limit = pageSize,
                offset = pageIndex,
                isEnableHideCategory = isExcludeHidden,
                sortedType = sortOption.name,
                isCatchUp = isCatchup
            )

            launchOnMain {
                onDbOperation(
                    data
                )
            }
        }
    }

    /**
     * Search and sort favorite live channels with a custom callback.
     *
     * This method searches for favorite live channels based on a search query,
     * orders the results according to the specified sort option, and invokes a callback with the result.
     *
     * @param searchQuery The search query string.
     * @param sortOption The sorting option for the search results.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to be invoked with the search results.
     */
    fun searchAndSortByFavorite(searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT,
                                isExcludeHidden: Boolean = false,
                                isCatchup: Boolean = false,
                                onDbOperation: (List<LiveChannel>) -> Unit) {
        // Passes the catchup flag last, after the hidden flag; the DAO's positional order must be
        // kept.
        scope.launch {
            val list = (psDatabase.appDesignDao() as LiveChannelDaoImpl)
                .queryFavouriteChannelsEpg(connectionModel.uid, userProfileModel?.uid?:0L, "%$searchQuery%", sortOption.name, isExcludeHidden,isCatchup)
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Count favorite channels based on a search query and hidden status, then invoke a callback with the result.
     *
     * @param searchQuery The search query to filter the channels.
     * @param isExcludeHidden A boolean indicating whether hidden channels should be excluded or not.
     * @param onDbOperation A callback function to handle the database operation result.
     */
    fun searchAndSortByFavoriteCount(searchQuery: String = "",
                                     isExcludeHidden: Boolean = false,
                                     isCatchup: Boolean = false,
                                     onDbOperation: (Long) -> Unit) {
        // Counts the favourites that searchAndSortByFavorite would list for the same search,
        // hidden and catchup values.
        scope.launch {
            val totalList =
                (psDatabase.appDesignDao() as LiveChannelDaoImpl).countFavouriteChannels(connectionModel.uid,
                    userProfileModel?.uid?:0L, "%$searchQuery%",isExcludeHidden,isCatchup)
            launchOnMain {
                onDbOperation(totalList)
            }
        }
    }

    /**
     * Search and sort by favorite EPG (Electronic Program Guide) data for live channels.
     * This method queries the EPG data for favorite live channels based on the provided search query.
     * It returns a list of live channels along with their corresponding EPG information.
     *
     * @param searchQuery The query used for searching the EPG data.
     * @param sortOption The sorting option for the EPG data.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to handle the result of the operation.
     */
    fun searchAndSortByFavoriteEPG(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        // Uses queryFavouriteChannels, which takes no catchup flag, and then adds EPG data.
        scope.launch {
            val channels = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryFavouriteChannels(
                connectionModel.uid, userProfileModel?.uid ?: 0L, "%$searchQuery%",
                sortOption.name, isExcludeHidden
            )

            // No favourites gives an empty ArrayList, never null.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(arrayListOf()) }
            } else {
                // One EPG lookup per favourite channel, in the DAO's sorted order.
                val channelWithEpgList = channels.map { channel ->
                    val epgList =
                        psDatabase.xstreamUserInfoDao().getEPGById(
                            connectionModel.uid, channel.epgChannelId
                        )
                    LiveChannelWithEpgModel(channel, epgList)
                }

                launchOnMain { onDbOperation(channelWithEpgList) }
            }
        }
    }

    /**
     * Search and sort by favorite EPG (Electronic Program Guide) channels in descending order.
     *
     * This method searches for EPG channels based on the provided search query and sorts them
     * in descending order based on the specified sort option. It then returns a list of
     * LiveChannelWithEpgModel containing the EPG channel details and their associated EPG data.
     *
     * @param searchQuery The keyword used for searching EPG channels.
     * @param sortOption The sort option to sort the channels.
     * @param isExcludeHidden Flag indicating whether to exclude hidden channels.
     * @param onDbOperation Callback function to handle the result list.
     */
    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        // Same flow as searchAndSortByFavoriteEPG but reads from queryFavouriteChannelsSorted.
        scope.launch {
            val channels = (psDatabase.appDesignDao() as LiveChannelDaoImpl)
                .queryFavouriteChannelsSorted(connectionModel.uid,
                    userProfileModel?.uid?:0L, "%$searchQuery%", sortOption.name, isExcludeHidden)

            // A null or empty result becomes an empty ArrayList; otherwise each channel is paired
            // with its EPG data.
            if (channels.isNullOrEmpty()) {
                launchOnMain { onDbOperation(arrayListOf()) }
            } else {
                val channelWithEpgList = channels.map { channel ->
                    val epgList = psDatabase.xstreamUserInfoDao()
                        .getEPGById(connectionModel.uid, channel.epgChannelId)
                    LiveChannelWithEpgModel(channel, epgList)
                }

                launchOnMain { onDbOperation(channelWithEpgList) }
            }
        }
    }


    /**
     * Error-level deprecation; all four filter parameters are ignored.
     */
    @Deprecated(
        message = "Deprecated from v-2.0.0, Use From `getDb().category().searchSortLiveChannelCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // No longer queries the database; the callback always gets an empty result.
        scope.launch {
            launchOnMain {
                onDbOperation(emptyList())
            }
        }
    }

    fun searchAndSortCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        // The catchup flag fills the same position that the deprecated counters fill with
        // isArchiveFilter by name. So this count with isCatchup false matches getTotalLiveTvCount
        // for an empty search.
        scope.launch {
            val list = psDatabase.appDesignDao().countChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                isExcludeHidden,
                isCatchup
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // Paging over all channels of the connection, with no category filter. The DAO takes
        // pageSize and pageIndex before the hidden flag and the sort name.
        scope.launch {
            val list = psDatabase.appDesignDao().queryChannelsPage(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        // Lists a category's EPG channels with any sort option, then adds EPG data per channel.
        scope.launch {
            val list = psDatabase.appDesignDao().queryCategoryEpgChannels(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            // Null or empty becomes an empty list, and no EPG lookups run.
            if (list.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            // Each channel's EPG data comes from one getEPGById call with the connection uid, in
            // the query's order.
            val list1 = list.map {
                LiveChannelWithEpgModel(
                    liveChannel = it,
                    epgModelDescription = psDatabase.xstreamUserInfoDao().getEPGById(
                        connectionModel.uid,
                        it.epgChannelId
                    )
                )
            }
            launchOnMain {
                onDbOperation(list1)
            }
        }
    }
}
