/*
 * Runs category lookups for a single connection on the injected coroutine scope and delivers each
 * result to a caller-supplied callback through launchOnMain. Every method launches a coroutine and
 * filters by connectionModel.uid. Some methods delegate to named vodDao methods. The others build
 * a RoomSQLiteQuery with positional arguments and run it through CoroutinesRoom.execute, using a
 * callable that turns the cursor into the callback's list type. Every call returns before the
 * query runs, so results only ever reach the caller through the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import app.dao.CategoryDaoImpl
import app.dao.CatchupCategoriesCallable
import app.dao.EpgChannelCategoriesCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
/**
 * Holds the scope that runs queries, the database, the connection whose uid scopes every query,
 * and an optional user profile. The profile is read only by the search methods, which fall back to
 * 0 when it is null.
 */
class CategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?,
) {

    /**
     * Passes all filters straight to getCatchupCategories, with the sort option turned into its
     * enum name string.
     */
    fun getAllCategory(streamType: PSStreamType, sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, isCatchup: Boolean = false, onDbOperation: (result: List<Category>) -> Unit) {
        scope.launch {
            val result = psDatabase.vodDao().getCatchupCategories(uid = connectionModel.uid, isExcludeHidden = isExcludeHidden, streamType = streamType, sortBy = sortOption.name, isCatchup = isCatchup)
            // The query runs on the scope's dispatcher, and only the callback is switched to the
            // main thread.
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * byCategoryId picks which country column to match: countryNameByCatId when true, countryName
     * when false.
     */
    fun getCategoryByCountry(
        streamType: PSStreamType,
        countryName: String,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: (result: List<Category>) -> Unit
    ) {
        scope.launch {
            // The cast exposes the Room database and the dao needed by the callable. If vodDao()
            // returns any other implementation, the `as` throws ClassCastException inside the
            // launched coroutine.
            val dao = psDatabase.vodDao() as CategoryDaoImpl
            // Each CASE WHEN (?) takes a 1/0 flag to choose a branch. When isCatchup is false, the
            // catchup branch accepts both '1' and '0'. With isExcludeHidden true, a category is
            // kept only if its user row has hide = 0 or it has no user row at all, since the LEFT
            // JOIN gives NULL. The ORDER BY has three CASE terms, and each receives the sort name.
            // Only the term that matches yields values: with AtoZ, the DEFAULT and ZtoA terms are
            // NULL for every row, so rows sort by categoryName ascending. A sort name matching
            // none of the three imposes no ordering.
            val query = RoomSQLiteQuery.acquire(
                "SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.countryNameByCatId = ? ELSE c.countryName = ? END) AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN c.categoryIndex END, CASE WHEN (? == 'AtoZ') THEN c.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN c.categoryName END DESC",
                10
            )
            // Boolean flags are bound as 1/0
            query.bindLong(1, connectionModel.uid)
            query.bindString(2, streamType.name)
            query.bindLong(3, if (byCategoryId) 1L else 0L)
            // countryName fills both placeholders 4 and 5, because the two CASE branches each have
            // their own placeholder and only one of them is evaluated.
            query.bindString(4, countryName)
            query.bindString(5, countryName)
            query.bindLong(6, if (isCatchup) 1L else 0L)
            query.bindLong(7, if (isExcludeHidden) 1L else 0L)
            // The sort name fills placeholders 8 to 10, one for each ORDER BY CASE term.
            query.bindString(8, sortOption.name)
            query.bindString(9, sortOption.name)
            query.bindString(10, sortOption.name)
            // The signal lets CoroutinesRoom.execute cancel the running query when the coroutine
            // is cancelled. The false argument means the query does not run inside a transaction.
            val signal = androidx.room.util.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.database, false, signal, CatchupCategoriesCallable(dao, query))
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Returns one category row per country name. Rows whose chosen country column is 'OTHER' are
     * excluded, and the groups are ordered by countryIndex.
     */
    fun getCategoryGroupByStreamType(
        streamType: PSStreamType,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: (result: List<Category>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.vodDao() as CategoryDaoImpl
            // GROUP BY collapses the rows of each country into one, so the other columns of c.*
            // come from whichever row SQLite picks for that group. Both branches of the ORDER BY
            // CASE use countryIndex, so placeholder 7 does not change the order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.countryNameByCatId != 'OTHER' ELSE c.countryName != 'OTHER' END) AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY CASE WHEN (?) THEN c.countryNameByCatId ELSE c.countryName END ORDER BY CASE WHEN (?) THEN c.countryIndex ELSE c.countryIndex END",
                7
            )
            // The same flag fills positions 3, 6 and 7, so the filter, the grouping and the
            // ordering all read the same country column.
            val byCategoryIdValue = if (byCategoryId) 1L else 0L
            query.bindLong(1, connectionModel.uid)
            query.bindString(2, streamType.name)
            query.bindLong(3, byCategoryIdValue)
            query.bindLong(4, if (isCatchup) 1L else 0L)
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            query.bindLong(6, byCategoryIdValue)
            query.bindLong(7, byCategoryIdValue)
            val signal = androidx.room.util.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.database, false, signal, CatchupCategoriesCallable(dao, query))
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Lists one category per country, counting only categories that have at least one live channel
     * with a non-empty epgChannelId for this connection and stream type.
     */
    fun getAvailableEpgCategoryCountryList(
        streamType: PSStreamType,
        isCatchup: Boolean,
        byCategoryId: Boolean,
        isExcludeHidden: Boolean = false,
        onDbOperation: (result: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.vodDao() as CategoryDaoImpl
            // Unlike the earlier queries, the hidden filter here reads cm.hidden on the category
            // row itself rather than a joined user record. Connection and stream type are tested
            // on the channel side of the join.
            val query = RoomSQLiteQuery.acquire(
                "SELECT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND lcm.streamType = ? AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN countryNameByCatId != 'OTHER' ELSE countryName != 'OTHER' END) AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END) GROUP BY CASE WHEN (?) THEN countryNameByCatId ELSE countryName END ORDER BY countryIndex",
                6
            )
            val byCategoryIdValue = if (byCategoryId) 1L else 0L
            query.bindLong(1, connectionModel.uid)
            query.bindString(2, streamType.name)
            query.bindLong(3, byCategoryIdValue)
            query.bindLong(4, if (isCatchup) 1L else 0L)
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            // Position 6 reuses the country-column flag so the grouping matches the country filter
            // at position 3.
            query.bindLong(6, byCategoryIdValue)
            val signal = androidx.room.util.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.db, false, signal, EpgChannelCategoriesCallable(dao, query))
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Returns every category in one country that has at least one channel with an EPG id. This
     * query has no stream-type or catchup filter.
     */
    fun getCategoriesWithEpgChannelByCountry(
        byCategoryId: Boolean,
        countryName: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (result: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.vodDao() as CategoryDaoImpl
            // DISTINCT is needed because the INNER JOIN yields one row per matching channel.
            // Without it, a category with three EPG channels would appear three times.
            val query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND (CASE WHEN (?) THEN countryNameByCatId = ? ELSE countryName = ? END) AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END)",
                5
            )
            query.bindLong(1, connectionModel.uid)
            query.bindLong(2, if (byCategoryId) 1L else 0L)
            // The country name fills both CASE branch placeholders, as in getCategoryByCountry.
            query.bindString(3, countryName)
            query.bindString(4, countryName)
            query.bindLong(5, if (isExcludeHidden) 1L else 0L)
            val signal = androidx.room.util.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.database, false, signal, EpgChannelCategoriesCallable(dao, query))
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Same join and DISTINCT as the method above, but limited only by connection and the hidden
     * flag.
     */
    fun getAllCategoriesWithEpgChannel(isExcludeHidden: Boolean = false, onDbOperation: (result: List<CategoryModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.vodDao() as CategoryDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT cm.* FROM CategoryModel cm INNER JOIN LiveChannelModel lcm ON cm.categoryId = lcm.categoryId WHERE lcm.connectionId = ? AND lcm.epgChannelId IS NOT NULL AND lcm.epgChannelId != '' AND (CASE WHEN (?) THEN cm.hidden = 0 ELSE cm.hidden = 1 OR cm.hidden = 0 END)",
                2
            )
            query.bindLong(1, connectionModel.uid)
            query.bindLong(2, if (isExcludeHidden) 1L else 0L)
            val signal = androidx.room.util.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.database, false, signal, EpgChannelCategoriesCallable(dao, query))
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Delegates to isCategoryHidden, matching the category id within this connection.
     */
    fun isHiddenCategory(categoryId: String, onDbOperation: (result: Boolean) -> Unit) {
        scope.launch {
            val result = psDatabase.vodDao().isCategoryHidden(connectionModel.uid, categoryId)
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Wraps the search text in % wildcards to form a contains-style pattern. A null profile sends
     * muId 0.
     */
    fun searchAndSortSeriesCategory(searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (result: List<Series>) -> Unit) {
        scope.launch {
            val result = psDatabase.vodDao().getSeriesCategories(
                uid = connectionModel.uid,
                muId = userProfileModel?.uid ?: 0L,
                searchQuery = "%$searchQuery%",
                sortBy = sortOption.name,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * Same argument shaping as the series search, but it returns Vod rows from getVodCategories.
     */
    fun searchAndSortVodCategory(searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (result: List<Vod>) -> Unit) {
        scope.launch {
            val result = psDatabase.vodDao().getVodCategories(
                uid = connectionModel.uid,
                muId = userProfileModel?.uid ?: 0L,
                searchQuery = "%$searchQuery%",
                sortBy = sortOption.name,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    fun searchSortLiveChannelCategory(
        searchQuery: String = "", sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (result: List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // isCatchup is passed positionally as the last argument, after the named ones.
            val result = psDatabase.vodDao().getLiveCategories(
                uid = connectionModel.uid,
                muId = userProfileModel?.uid ?: 0,
                searchQuery = "%$searchQuery%",
                sortBy = sortOption.name,
                isExcludeHidden = isExcludeHidden,
                isCatchup
            )
            // As in the other methods, only the callback runs on the main thread.
            launchOnMain { onDbOperation.invoke(result) }
        }
    }
}
