/*
 * Reads and updates series records in the local Room database for one connection and one optional
 * profile, and hands each result to a callback. Most methods launch a coroutine on the given
 * scope, run a DAO query or a hand-built SQL statement, then pass the result to the callback
 * through launchOnMain. The ScopeOff variants instead use runBlocking and
 * Dispatchers.Main.immediate. Every query is keyed by the connection uid and by the profile uid,
 * which is 0 when there is no profile. Per-profile favourite, lock, hide and archive state comes
 * from UserDataManageModel rows joined onto SeriesModel.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom

import app.dao.LongQueryCallable
import app.dao.RandomSeriesCallable
import app.dao.SeriesByIdCallable
import app.dao.SeriesDao
import app.dao.SeriesListCallable
import app.dao.UpdateProfileCallable

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption

import androidx.room.RoomSQLiteQuery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Holds the connection and profile that scope every query, plus the coroutine scope that every
 * asynchronous method launches in. Cancelling that scope also drops any queries still pending and
 * their callbacks. A null userProfileModel is read as profile uid 0 in every query, so rows stored
 * under profile 0 are the ones matched.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?,
) {

    /**
     * Search series by category for the current connection and profile.
     * [searchQuery] and [genre] are matched as substrings.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        // The query runs inside the launched coroutine, so the method returns before any data is
        // read, and the callback is the only way to get the result.
        scope.launch {
            // Both filters are wrapped in % on each side, so an empty query or genre becomes "%%"
            // and filters nothing out. Any % or _ typed by the user also acts as a wildcard,
            // because neither is escaped. The sort option is passed as its enum constant name, and
            // a null profile is sent as 0L.
            val list = psDatabase.userDataManageDao().getSeriesList(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%${searchQuery}%",
                "%${genre}%",
                isExcludeHidden,
                sortOption.name
            )
            // The result is handed to the callback through launchOnMain rather than called
            // directly from the database coroutine.
            launchOnMain {
                onDbOperation(
                    list
                )
            }
        }
    }

    /**
     * Search series by category, one page at a time.
     *
     * @param categoryId Category ID to filter by.
     * @param pageSize Number of items per page.
     * @param pageIndex Page index.
     * @param searchQuery Text searched for in the series names.
     * @param genre Text searched for in the genre.
     * @param sortOption Sort option for results.
     * @param isExcludeHidden If true, hidden series are left out.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            // pageSize and pageIndex are passed through unchanged, without any range checks. The
            // filters are built exactly as in searchAndSortByCategoryCount, so pages and the total
            // describe the same set only when both calls get the same categoryId, query, genre and
            // isExcludeHidden.
            val pagedList = psDatabase.userDataManageDao().searchSeries(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                pageSize,
                pageIndex,
                "%${searchQuery}%",
                "%${genre}%",
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(
                    pagedList
                )
            }
        }
    }

    /**
     * Get count of series by category with search filter
     *
     * @param categoryId Category ID to filter by.
     * @param searchQuery Text searched for in the series names.
     * @param genre Text searched for in the genre.
     * @param isExcludeHidden If true, hidden series are left out.
     * @param onDbOperation Callback with the total matching count.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // No sort option is passed, since ordering does not change a count. The variable holds
            // a Long count despite its name.
            val pagedList = psDatabase.userDataManageDao().countSeries(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%${searchQuery}%",
                "%${genre}%",
                isExcludeHidden,
            )

            launchOnMain {
                onDbOperation(
                    pagedList
                )
            }
        }
    }

    /**
     * Lists the favourite series of this connection and profile, filtered by name and sorted.
     * Unlike the category methods, it takes sortOption before isExcludeHidden and has no genre
     * filter. searchAndSort delegates here when isFavourite is set.
     */
    fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            // The DAO takes the sort name before the hidden flag here, which is the reverse of the
            // order used by getSeriesList.
            val list = psDatabase.userDataManageDao().getFavouriteSeries(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(
                    list
                )
            }
        }
    }

    /**
     * DeprecationLevel.ERROR makes every call to this method fail to compile, so only the body
     * below matters to existing binaries.
     */
    @Deprecated(
        message = "Deprecated from v-2.0.0, Use From `getDb().category().searchAndSortSeriesCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        // No query runs. The callback always receives an empty list, whatever arguments are
        // passed.
        scope.launch {
            launchOnMain {
                onDbOperation(emptyList())
            }
        }
    }

    /**
     * Search series, one page at a time.
     *
     * @param pageSize Number of items per page.
     * @param pageIndex Page index.
     * @param searchQuery Text searched for in the series names.
     * @param sortOption Sort option for results.
     * @param isExcludeHidden If true, hidden series are left out.
     * @param onDbOperation Callback with the paged results.
     */
    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            // Only the name filter applies here, with no category or genre. searchAndSortCount
            // builds the same pattern, so it gives the matching total for these pages.
            val pagedList = psDatabase.userDataManageDao().searchSeriesPaged(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(
                    pagedList
                )
            }
        }
    }

    /**
     * Counts the series whose name matches the query, for use with searchAndSortPage. An empty
     * query counts every series of the connection, minus hidden ones when isExcludeHidden is true.
     */
    fun searchAndSortCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val pagedList = psDatabase.userDataManageDao().countSearchSeries(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%${searchQuery}%",
                isExcludeHidden,
            )

            launchOnMain {
                onDbOperation(
                    pagedList
                )
            }
        }
    }

    /**
     * Looks up a series by exact name with a hand-written statement instead of a generated DAO
     * method. The cast assumes the object returned by userDataManageDao() is also a SeriesDao.
     */
    fun getSeriesByName(name: String, onDbOperation: (Series?) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Two flags take their category's setting into account. lock is 1 when any
            // UserDataManageModel row for this profile and connection has the same non-empty
            // categoryId with lock = 1; otherwise it is the series' own lock, or 0 when it has no
            // row. hidden works the same way with hide. For example, if category "7" is hidden for
            // profile 3, every series in it reports hidden = 1. The match uses = on s.name, so
            // SQLite compares case-sensitively.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name = ?",
                9
            )
            // Placeholders are bound by position: 1 to 3 for the lock subquery (profile,
            // connection, connection), 4 to 6 for the hide subquery in the same order, 7 for the
            // join's profile, and 8 for the WHERE connection. The count passed to acquire must
            // equal the number of ? marks.
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // Binds the searched name to the last placeholder, s.name = ?.
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            // The cancellation signal lets the query stop if the coroutine is cancelled. false
            // means it does not run inside a transaction.
            val signal = androidx.room.util.createCancellationSignal()
            val series = CoroutinesRoom.execute(dao.database, false, signal, SeriesByIdCallable(dao, statement))
            launchOnMain {
                onDbOperation(
                    series
                )
            }
        }
    }

    /**
     * Find a series with the given release date whose name, with commas, dots, dashes and
     * colons removed, contains the given name with the same characters removed.
     */
    fun getSeriesByNameReleaseDate(
        name: String,
        releaseDate: String,
        onDbOperation: (Series?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The four REPLACE calls strip commas, dots, dashes and colons from both the stored
            // name and the input, then LIKE checks for a contained substring. For example, a
            // stored "Spider-Man: Home" becomes "SpiderMan Home", and an input "spider-man"
            // becomes "spiderman", which matches because SQLite's LIKE ignores ASCII case. The
            // release date must match exactly.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.releaseDate = ? AND REPLACE(REPLACE(REPLACE(REPLACE(s.name, ',', ''), '.', ''), '-', ''), ':', '') LIKE '%' || REPLACE(REPLACE(REPLACE(REPLACE(?, ',', ''), '.', ''), '-', ''), ':', '') || '%'",
                10
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // In the WHERE clause the release-date placeholder comes before the name placeholder,
            // so the date is bound to 9 and the name to 10.
            if (releaseDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, releaseDate)
            }
            if (name == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, name)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val series =
                CoroutinesRoom.execute(dao.database, false, signal, SeriesByIdCallable(dao, statement))
            launchOnMain {
                onDbOperation(series)
            }
        }
    }

    /**
     * Like [getSeriesByNameReleaseDate], but the plot must match as well.
     */
    fun getSeriesByNameReleaseDateAndDes(
        name: String,
        releaseDate: String,
        plot: String,
        onDbOperation: (Series?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // This is the same statement as getSeriesByNameReleaseDate with s.plot = ? added
            // before the name test, so the plot must match exactly, including case and whitespace.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.releaseDate = ? AND s.plot = ? AND REPLACE(REPLACE(REPLACE(REPLACE(s.name, ',', ''), '.', ''), '-', ''), ':', '') LIKE '%' || REPLACE(REPLACE(REPLACE(REPLACE(?, ',', ''), '.', ''), '-', ''), ':', '') || '%'",
                11
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // Binds follow placeholder order: release date at 9, plot at 10, name at 11.
            if (releaseDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, releaseDate)
            }
            if (plot == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, plot)
            }
            if (name == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, name)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val series = CoroutinesRoom.execute(dao.database, false, signal, SeriesByIdCallable(dao, statement))
            launchOnMain {
                onDbOperation(series)
            }
        }
    }

    /**
     * Runs the same exact-name SQL as getSeriesByName but collects every matching row, so series
     * sharing one name in this connection all come back.
     */
    fun getSeriesListByName(name: String, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.name = ?",
                9
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            val signal = androidx.room.util.createCancellationSignal()
            // SeriesListCallable maps the cursor to a list, where getSeriesByName uses
            // SeriesByIdCallable for a single nullable series.
            val series = CoroutinesRoom.execute(dao.database, false, signal, SeriesListCallable(dao, statement))
            launchOnMain {
                onDbOperation(
                    series
                )
            }
        }
    }

    fun getSeriesBySeriesId(
        seriesId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Series?) -> Unit
    ) {
        scope.launch {
            // Uses the DAO's generated lookup by series id. When isExcludeHidden is true, a hidden
            // series is presumably returned as null; that depends on the DAO query.
            val series = psDatabase.userDataManageDao().getSeriesById(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                seriesId,
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(
                    series
                )
            }
        }
    }

    /**
     * Does the same lookup as getSeriesBySeriesId but synchronously, so the callback has already
     * run by the time this method returns.
     */
    fun getSeriesBySeriesIdScopeOff(
        seriesId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Series?) -> Unit
    ) {
        // runBlocking holds the calling thread until the query has finished, unlike
        // getSeriesBySeriesId, which returns at once. The result is still delivered on the main
        // thread (at once when called there) rather than returned.
        runBlocking {
            val series = psDatabase.userDataManageDao().getSeriesById(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                seriesId,
                isExcludeHidden
            )
            withContext(Dispatchers.Main.immediate) {
                onDbOperation(
                    series
                )
            }
        }
    }

    /**
     * Finds series by name with a sort and a limit. It either filters favourites here or delegates
     * to the top-level searchAndSort, to which this builder passes itself.
     */
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        isFavourite: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        // When isFavourite is set, the work is handed to searchAndSortByFavorite, which launches
        // its own coroutine and calls the callback from there.
        // Otherwise SearchAndSort.kt's searchAndSort runs the sorted query.
        scope.launch {
            // The favourite branch applies the limit in memory, after the whole favourite list has
            // been loaded.
            if (isFavourite) {
                // A negative limit returns the whole list; otherwise take keeps the first limit
                // items in sorted order. For example, 120 favourites with limit 50 gives 50, the
                // default Int.MAX_VALUE keeps all of them, and 0 gives an empty list.
                searchAndSortByFavorite(searchQuery, sortOption, isExcludeHidden) { list ->
                    onDbOperation(if (limit < 0) list else list.take(limit))
                }
            } else {
                // The leading false and this builder are passed on to the top-level searchAndSort,
                // together with the query, the hidden flag, the limit, the sort option and the
                // callback unchanged.
                searchAndSort(false, this@SeriesDaoBuilder, searchQuery, isExcludeHidden, limit, sortOption, onDbOperation)
            }
        }
    }

    /**
     * Counts the favourite series of the current connection and profile.
     *
     * @param isExcludeHidden If true, hidden series are not counted.
     */
    fun getFavoriteCount(isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The WHERE clause requires u.favourite = 1, so series without a UserDataManageModel
            // row are never counted, even though the join is a LEFT JOIN. The hide test checks
            // only the series' own hide value, not its category's. With the flag at 1, rows with
            // hide 0 or NULL are kept; with 0, hide values 0, 1 and NULL all pass.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON S.connectionId = u.connectionId AND u.connectionId = ? AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND u.favourite = 1 AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                4
            )
            statement.bindLong(1, connectionId)
            statement.bindLong(2, profileId)
            statement.bindLong(3, connectionId)
            // SQLite has no boolean type, so the flag is bound as 1 or 0 for the CASE WHEN (?)
            // test.
            statement.bindLong(4, if (isExcludeHidden) 1L else 0L)
            val signal = androidx.room.util.createCancellationSignal()
            val long = CoroutinesRoom.execute(dao.database, false, signal, LongQueryCallable(dao, statement))
            launchOnMain {
                onDbOperation(
                    long
                )
            }
        }
    }

    /**
     * Get recently added series, optionally keeping only those whose name contains
     * [searchText] (case-insensitive).
     *
     * @param isExcludeHidden If true, hidden series are left out.
     */
    fun getRecentlyAdded(
        limit: Int = 50,
        searchText: String? = null,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            // The DAO applies limit before any text filtering, in the order limit, connection,
            // profile, hidden flag.
            var list = psDatabase.userDataManageDao().getRecentSeries(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                isExcludeHidden
            )
            // The name filter runs in memory after the limit, so fewer than limit items can come
            // back. For example, limit 50 with 10 matching names returns 10. Series with a null
            // name are dropped, and an empty searchText keeps every series that has a name.
            searchText?.let {
                list = list.filter { it.name?.contains(searchText, true) == true }
            }
            launchOnMain {
                onDbOperation(
                    list
                )
            }
        }
    }

    /**
     * Get recently added series, blocking the calling thread.
     *
     * @param isExcludeHidden If true, hidden series are left out.
     */
    fun getRecentlyAddedScopeOff(
        lastModified: Int = 50,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        // Blocks the calling thread until the query and the callback have both finished, instead
        // of launching on the scope.
        runBlocking {
            // lastModified goes into the same first position that getRecentlyAdded fills with
            // limit. No name filter is applied here.
            val list = psDatabase.userDataManageDao().getRecentSeries(
                lastModified,
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                isExcludeHidden = isExcludeHidden
            )
            withContext(Dispatchers.Main.immediate) {
                onDbOperation(
                    list
                )
            }
        }
    }

    /**
     * Returns up to [limit] series in random order, with favourite, lock, hide and
     * archive state of the current connection and profile.
     */
    fun getRandomSeries(limit: Int = 10, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Rows are shuffled with ORDER BY RANDOM() and cut to LIMIT ?, so two calls can return
            // different series. The whole matching table is sorted before the limit is applied.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? ORDER BY RANDOM() LIMIT ?",
                9
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // limit is bound as a Long. In SQLite, 0 returns no rows and a negative value removes
            // the limit.
            statement.bindLong(9, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            // RandomSeriesCallable turns the cursor into the list passed to the callback.
            val list = CoroutinesRoom.execute(dao.db, false, signal, RandomSeriesCallable(dao, statement))
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * Get random series of a specific category.
     *
     * @param categoryId  Category to filter by.
     * @param limit       Maximum number of items to return (default 10).
     */
    fun getRandomSeriesByCategoryId(categoryId: String, limit: Int = 10, onDbOperation: (List<Series>) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.categoryId = ? ORDER BY RANDOM() LIMIT ?",
                10
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // The category filter comes after the eight shared placeholders, and the limit is last
            // at 10.
            if (categoryId == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, categoryId)
            }
            statement.bindLong(10, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            val list =
                CoroutinesRoom.execute(dao.database, false, signal, RandomSeriesCallable(dao, statement))
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * Checks whether this connection and profile has a favourite row for the series id, without
     * loading the series itself.
     */
    fun isFavourite(seriesId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Restricting contentType to the series type means a favourite of another content type
            // with the same id does not count.
            val type = PSContentType.SERIES.type
            // EXISTS returns 1 or 0, which LongQueryCallable reads as a Long and which is then
            // compared with 0.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            statement.bindLong(1, connectionId)
            statement.bindLong(2, profileId)
            if (type == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, type)
            }
            if (seriesId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, seriesId)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val fav = CoroutinesRoom.execute(dao.database, false, signal, LongQueryCallable(dao, statement)) != 0L
            launchOnMain {
                onDbOperation(
                    fav
                )
            }
        }
    }

    /**
     * Delete all SeriesModel data by connectionId
     */
    fun deleteAllSeriesByConnectionId() {
        // Nothing reports when the delete finishes and there is no callback, so a query launched
        // right after this call may still see the old rows.
        scope.launch {
            psDatabase.userDataManageDao().deleteByConnection(connectionModel.uid)
        }
    }

    /**
     * Update the TMDB logo of the series with the given [uid] in a transaction.
     */
    fun updateTmdbLogo(
        uid: Long,
        tmdbLogo: String,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            // true runs the update inside a transaction. No cancellation signal is passed here.
            // The callable receives the logo, the connection uid and the given uid; the profile is
            // not used.
            CoroutinesRoom.execute(dao.db, true, UpdateProfileCallable(dao, tmdbLogo, connectionId, uid))
            // The callback takes no arguments, so it only signals that the update has finished.
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Get series grouped by genre, one row per genre.
     *
     * @param isExcludeHidden If true, hidden series are left out.
     * @param onDbOperation Callback with series grouped by genre
     */
    fun getSeriesGenreGroup(
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.userDataManageDao() as SeriesDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // GROUP BY genre gives one row per distinct genre value, and all NULL genres form one
            // group. With no aggregate function, SQLite takes the other columns from an arbitrary
            // row of each group. As in getFavoriteCount, the hide filter checks only the series'
            // own hide value.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? WHERE s.connectionId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY genre",
                9
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // Bound last, as 1 or 0, to the CASE WHEN (?) placeholder that comes after the eight
            // shared bindings.
            statement.bindLong(9, if (isExcludeHidden) 1L else 0L)
            val signal = androidx.room.util.createCancellationSignal()
            val list = CoroutinesRoom.execute(dao.database, false, signal, SeriesListCallable(dao, statement))
            launchOnMain { onDbOperation(list) }
        }
    }
}
