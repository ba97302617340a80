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
import dao.LiveChannelFromHistoryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel,
    val userProfileModel: UserProfileModel?
) {

    fun deleteAllChannelsByConnectionId() {
        // Fire-and-forget: nothing reports when the delete finishes, so a read started right after
        // may still see the old channels.
        scope.launch {
            psDatabase.appDesignDao().deleteChannelsByConnectionId(connectionModel.uid)
        }

    }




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
        // Always delivers an empty list, on this scope's dispatcher; with DeprecationLevel.ERROR,
        // Kotlin callers cannot compile a call to it.
        scope.launch {
            onDbOperation.invoke(emptyList())
        }
    }


    @Deprecated(
        message = "Deprecated after v-1.1.99 it will return empty list in deprecated method : Use {@link #searchAndSortCategory}",
        level = DeprecationLevel.ERROR
    )
    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            onDbOperation.invoke(emptyList())
        }
    }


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


    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (LiveChannel?) -> Unit
    ) {
        scope.launch {
            // The cast throws ClassCastException if appDesignDao() returns any other
            // implementation.
            val dao = psDatabase.appDesignDao() as LiveChannelDaoImpl
            val connectionId = connectionModel.uid
            // With no profile, 0 is bound, so only user-data rows stored under profile 0 affect
            // favourite, lock, hidden and archive.
            val localProfileId = userProfileModel?.uid ?: 0L
            // Joins the channel with the profile's user data; a locked or hidden category marks the channel as well
            val query = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND l.categoryId = ?",
                10
            )
            // Placeholder order follows the SQL: 1-3 feed the lock subquery, 4-6 the hide
            // subquery, 7 the join's profile, 8 the WHERE connection, 9-10 stream and category.
            // The 10 passed to acquire must match this count.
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
            val cancellationSignal: CancellationSignal = androidx.room.util.createCancellationSignal()
            // false runs the read outside a transaction; the result is null when no row matches
            // all four filters.
            val channel: LiveChannel? = CoroutinesRoom.execute(
                dao.db,
                false,
                cancellationSignal,
                LiveChannelFromHistoryCallable(dao, query)
            )
            // The callback is passed to launchOnMain rather than run on this scope's dispatcher.
            launchOnMain {
                onDbOperation.invoke(channel)
            }
        }

    }

}
