package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import androidx.room.RoomSQLiteQuery
import app.dao.LiveChannelDaoImpl
import app.dao.LiveTvQueryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    /**
     * runBlocking holds the calling thread until the query returns, and throws
     * InterruptedException if that thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun getLiveTvByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (LiveChannel) -> Unit
    ) {

        return runBlocking {
            val queryChannelByStreamId = (psDatabase.appDesignDao() as LiveChannelDaoImpl).queryChannelByStreamId(
                connectionId = connectionModel.uid,
                localProfileId = userProfileModel?.uid ?: 0,
                streamId = streamId,
                isExcludeHidden = isExcludeHidden
            )
            // The callback receives the channel through launchOnMain, not on the blocked thread.
            launchOnMain { onDbOperation(queryChannelByStreamId) }
        }

    }

    fun getRecentlyAdded(
        limit: Int,
        searchText: String?,
        isCatchup: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (recentAddedChannels: List<LiveChannel>?) -> Unit,
    ) {
        scope.launch {
            val connectionId = connectionModel.uid
            // A missing profile is queried as profile id 0.
            val localProfileId = userProfileModel?.uid ?: 0L
            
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
                // Filtering runs after the limit, so fewer than limit channels can come back;
                // channels with a null name never match.
                channels?.filter { it.name?.contains(searchText, ignoreCase = true) == true }
            } else {
                channels
            }
            launchOnMain { onDbOperation(filteredChannels) }
        }
    }

    fun getRandom(
        limit: Int,
        isCatchup: Boolean,
        onDbOperation: (randomData: List<LiveChannel>?) -> Unit,
    ) {
        scope.launch {
            val dao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val query = "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) ORDER BY RANDOM() LIMIT ?"

            // The 10 must equal the number of ? placeholders in the query, or binding by index
            // fails.
            val roomQuery = RoomSQLiteQuery.acquire(query, 10)
            // Bind order follows the placeholders: 1, 4 and 7 take the profile id; 2, 3, 5, 6 and
            // 8 the connection id; 9 the catchup flag; 10 the limit.
            roomQuery.bindLong(1, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(2, connectionModel.uid)
            roomQuery.bindLong(3, connectionModel.uid)
            roomQuery.bindLong(4, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(5, connectionModel.uid)
            roomQuery.bindLong(6, connectionModel.uid)
            roomQuery.bindLong(7, userProfileModel?.uid ?: 0L)
            roomQuery.bindLong(8, connectionModel.uid)
            // With 1 only channels whose tvArchive is '1' are returned; with 0 channels with '1'
            // or '0' are returned.
            roomQuery.bindLong(9, if (isCatchup) 1L else 0L)
            roomQuery.bindLong(10, limit.toLong())

            val signal: CancellationSignal = androidx.room.util.createCancellationSignal()
            // false runs the query outside a transaction; the signal lets Room cancel the query
            // when the coroutine is cancelled.
            val channels = CoroutinesRoom.execute(
                dao.database,
                false,
                signal,
                LiveTvQueryCallable(dao, roomQuery)
            )
            launchOnMain { onDbOperation(channels) }
        }
    }

}
