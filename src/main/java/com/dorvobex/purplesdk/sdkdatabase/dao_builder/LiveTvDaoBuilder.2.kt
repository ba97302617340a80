package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import androidx.room.RoomSQLiteQuery
import app.dao.EpgCategoryCallable
import app.dao.LiveChannelDaoImpl
import app.dao.StreamIdsCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
// Runs live TV database queries on the coroutine scope and hands the
// results back on the main thread.
internal class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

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
            query.bindLong(1, connectionId)
            query.bindString(2, categoryId)
            // The enum name is compared with the SQL literals, so the option names must spell
            // 'DEFAULT', 'RECENTLY_ADDED', 'AtoZ' or 'ZtoA' exactly. If no CASE matches, every
            // sort key is NULL and the row order is left to SQLite.
            query.bindString(3, sortName)
            query.bindString(4, sortName)
            query.bindString(5, sortName)
            query.bindString(6, sortName)
            val signal: CancellationSignal = androidx.room.util.createCancellationSignal()
            val pendingResult: List<String>? = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                signal,
                StreamIdsCallable(liveChannelDao, query)
            )
            // The callback runs on the main thread only after the query has finished on the scope.
            launchOnMain { onDbOperation(pendingResult) }
        }
    }

    fun getEPGChannelsByCategory(
        categoryName: String,
        onDbOperation: ((List<LiveChannel>?) -> Unit)
    ) {
        scope.launch {
            val liveChannelDao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // Without a profile, 0 is bound, so only user data stored under local profile 0 is
            // joined.
            val profileId = userProfileModel?.uid ?: 0L
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND epgChannelId != 'null' AND epgChannelId != '' AND categoryName = ?",
                9
            )
            // Binding order must follow the placeholders: profile and connection twice for the
            // lock subquery, the same three for the hide subquery, then profile for the join,
            // connection for WHERE, and the category name last.
            query.bindLong(1, profileId)
            query.bindLong(2, connectionId)
            query.bindLong(3, connectionId)
            query.bindLong(4, profileId)
            query.bindLong(5, connectionId)
            query.bindLong(6, connectionId)
            query.bindLong(7, profileId)
            query.bindLong(8, connectionId)
            query.bindString(9, categoryName)
            val signal: CancellationSignal = androidx.room.util.createCancellationSignal()
            val pendingResult: List<LiveChannel>? = CoroutinesRoom.execute(
                liveChannelDao.db,
                false,
                signal,
                EpgCategoryCallable(liveChannelDao, query)
            )
            launchOnMain { onDbOperation(pendingResult) }
        }
    }

    fun getEPGGroupByEpgChannelId(limit: Int, isExcludeHidden : Boolean, onDbOperation: ((List<LiveChannelWithEpgModel>?) -> Unit)) {
        scope.launch {
            val liveChannelPartial: List<LiveChannel>? = psDatabase.appDesignDao().getEPGGroupByEpgChannelId(connectionModel.uid, limit, userProfileModel?.uid ?: 0, isExcludeHidden)
            // An empty result is reported as null, not as an empty list, so callers get null in
            // both cases.
            if (liveChannelPartial.isNullOrEmpty()) {
                launchOnMain { onDbOperation(null) }
                return@launch
            }
            // This runs one EPG query per channel, so the work grows with limit.
            val dataModel: List<LiveChannelWithEpgModel> = liveChannelPartial.map { liveChannel ->
                val epgSubscribeList = psDatabase.xstreamUserInfoDao().queryEpgByEpgChannelId(
                    connectionModel.uid,
                    liveChannel.epgChannelId
                )
                LiveChannelWithEpgModel(liveChannel, epgSubscribeList)
            }
            launchOnMain { onDbOperation(dataModel) }
        }
    }

    fun getLiveTvByStreamId(
        streamId: String,
        isExcludeHidden : Boolean,
        onDbOperation: ((LiveChannel?) -> Unit)
    ) {
        scope.launch {
            val pendingResult: LiveChannel? = psDatabase.appDesignDao().getChannelByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0, streamId, isExcludeHidden)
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
            // The count is always 0 and no database access happens.
            launchOnMain { onDbOperation(0L) }
        }
    }

}
