package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import dao.LiveChannelCountCallable
import app.dao.LiveChannelDaoImpl
import app.dao.LiveChannelQueryCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import androidx.room.RoomSQLiteQuery
import kotlin.DeprecationLevel
import kotlin.Deprecated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
class LiveTvDaoBuilder {
    /**
     * scope, psDatabase and connectionModel must be set before any fetch runs. Reading a lateinit
     * field before then throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var psDatabase: PSDatabase
    private var userProfileModel: UserProfileModel? = null
    private lateinit var connectionModel: ConnectionInfoModel


    private suspend fun loadRecentlyAddedScopeOff(onDbOperation: (List<LiveChannel>) -> Unit, limit: Int, isExcludeHidden: Boolean, isScopeOff: Boolean) {
        val liveChannelModels = psDatabase.appDesignDao().getRecentlyAddedScopeOff(connectionModel.uid, userProfileModel?.uid ?: 0, limit, isExcludeHidden,isScopeOff)
        launchOnMain {

            onDbOperation(liveChannelModels)
        }


    }



    /**
     * Fetches recently added live TV channels that have an EPG channel id, newest first,
     * each together with its EPG data.
     */
    fun getRecentlyAddedEPG(
        limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit
    ) {
        scope.launch {
            // The cast throws ClassCastException if appDesignDao() returns any other
            // implementation.
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile, 0 is used as the profile id, so only user data stored under
            // profile 0 is matched.
            val profileId = userProfileModel?.uid ?: 0L
            // A lock or hide flag on the channel's category overrides the channel's own flag;
            // channels whose name looks like adult content are left out
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10
            )
            // Indexes follow the order of the ? marks in the SQL. 1-3 feed the category lock
            // check, 4-6 the category hide check, 7 the join's profile, 8 the channel's
            // connection, 9 the hide filter and 10 the limit. Adding or moving a ? in the SQL
            // means renumbering all of these and changing the count of 10 passed with the SQL.
            query.a3(1, profileId)
            query.a3(2, connectionId)
            query.a3(3, connectionId)
            query.a3(4, profileId)
            query.a3(5, connectionId)
            query.a3(6, connectionId)
            query.a3(7, profileId)
            query.a3(8, connectionId)
            // With 1, only rows whose own hide flag is 0 or missing are kept. With 0, every row
            // passes, whatever its flag.
            query.a3(9, if (isExcludeHidden) 1L else 0L)
            query.a3(10, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            val liveChannelModels = CoroutinesRoom.execute(
                liveChannelDao.database, false, signal, LiveChannelQueryCallable(liveChannelDao, query)
            )

            // A null or empty result is reported as an empty list, so the callback never receives
            // null from here, even though its type allows it.
            if (liveChannelModels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }

                return@launch
            }
            val tempList = mutableListOf<LiveChannelWithEpgModel>()
            // Each channel triggers its own EPG query, one after another, so the time taken grows
            // with limit.
            liveChannelModels.forEach { liveChannel ->


                val first = psDatabase.xstreamUserInfoDao().queryEpg(connectionModel.uid, liveChannel.epgChannelId)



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
        scope.launch {
            val liveChannelModels = psDatabase.appDesignDao()
                .getRecentlyAdded(connectionModel.uid, userProfileModel?.uid ?: 0, limit, isExcludeHidden)

            // As above, a null or empty result is turned into an empty list.
            if (liveChannelModels.isNullOrEmpty()) {
                launchOnMain {
                    onDbOperation(emptyList())
                }
                return@launch
            }
            val tempList = mutableListOf<LiveChannelWithEpgModel>()
            liveChannelModels.forEach { liveChannel ->


                val first = psDatabase.xstreamUserInfoDao().queryEpg(connectionModel.uid, liveChannel.epgChannelId)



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

        // runBlocking holds the calling thread until the query finishes, so calling this from the
        // main thread stalls it.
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
    fun getTotalCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Always reports 0, whatever is stored.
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
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Always reports 0, whatever category_id is given.
            val total = 0L

            launchOnMain {

                onDbOperation(total)
            }
        }

    }


    fun getTotalEPGChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Counts the channels of this connection that have an EPG channel id
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            // The text 'null' is treated like an empty id, the same test getRecentlyAddedEPG
            // applies.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND epgChannelId != 'null' AND epgChannelId != ''",
                1
            )
            query.a3(1, connectionModel.uid)
            val signal = androidx.room.util.createCancellationSignal()
            val total = CoroutinesRoom.execute(
                liveChannelDao.database, false, signal, LiveChannelCountCallable(liveChannelDao, query)
            )
            launchOnMain {
                onDbOperation(total)

            }


        }
    }

}
