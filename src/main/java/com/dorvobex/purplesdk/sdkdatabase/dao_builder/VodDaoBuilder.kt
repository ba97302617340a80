/*
 * Runs movie (VOD) lookups, searches, counts and updates for one connection and an optional
 * profile, each launched as a coroutine in the injected scope with the result passed to a
 * caller-supplied callback. Every method reads the connection uid and the profile uid (0L when
 * there is no profile). It then either calls a method on psDatabase.shortsFavouriteDao(), or
 * builds a RoomSQLiteQuery by hand, binds its positional arguments and runs it through
 * CoroutinesRoom.execute with one of the app.dao callables. Most hand-built selects join VodModel
 * to per-item UserDataManageModel rows to derive favourite, favouriteUpdatedAt, lock, hidden and
 * archive; lock and hidden also turn on when a category-level row sets them. Results usually go
 * out through launchOnMain, and the ScopeOff variants block the calling thread with runBlocking.
 * No state is kept between calls beyond the four constructor fields, and if a query throws, the
 * callback for that call is never invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.Looper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.dao.CountByFilterCallable
import app.dao.ExistsCallable
import app.dao.RandomVodsCallable
import app.dao.TmdbLogoAndGenreCallable
import app.dao.TmdbLogoCallable
import app.dao.VodByStreamIdCallable
import app.dao.VodDao
import app.dao.VodListCallable
import app.dao.VodsByNameCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Every query is pinned to connectionModel and userProfileModel, and each call rebuilds its SQL or
 * DAO call from them. A null userProfileModel makes every method bind or pass profile id 0L, so
 * only UserDataManageModel rows stored with localProfileId 0 count toward favourite, lock, hidden
 * and archive.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    /** Delete all VOD rows for the current connection. */
    fun deleteAllVodByConnectionId() {
        // There is no callback, so nothing here signals completion, and a read launched right
        // afterwards is not ordered after this delete by this code.
        scope.launch() {
            psDatabase.shortsFavouriteDao().deleteVodsByConnection(connectionModel.uid)
        }
    }

    /**
     * Given a list of stream IDs, returns only those records that already exist in the DB
     * for the current connection.
     *
     * Runs within [scope] and delivers results via [onDbOperation].
     */
    fun getExistingMoviesFromDbByStreamIds(
        streamIds: List<String>,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // The cast exposes the db and database handles needed to run a raw RoomSQLiteQuery. If
            // the DAO were of another type, the cast would throw ClassCastException inside the
            // coroutine and the callback would never run.
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            // With no profile, 0L is bound for all three profile placeholders, so only user rows
            // stored under profile 0 join in.
            val profileUid = userProfileModel?.uid ?: 0L
            val builder = androidx.room.util.newStringBuilder()
            // The SQL is assembled in pieces only because the IN list needs one placeholder per
            // stream ID; the fixed part is the same select as getMovieByName. lock becomes 1 when
            // a category-level UserDataManageModel row for this profile and connection has lock =
            // 1, and otherwise falls back to the per-item row's lock, or 0 when there is none.
            builder.append("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ")
            builder.append("?")
            builder.append(" AND um.connectionId = ")
            builder.append("?")
            builder.append(" AND v.connectionId = ")
            builder.append("?")
            // hidden is derived the same way as lock, but from the category-level hide column, and
            // falls back to the per-item hide or 0.
            builder.append(" AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ")
            builder.append("?")
            builder.append(" AND um.connectionId = ")
            builder.append("?")
            builder.append(" AND v.connectionId = ")
            builder.append("?")
            // The LEFT JOIN keeps movies that have no per-item user row; COALESCE then turns their
            // missing favourite, favouriteUpdatedAt and archive into 0, so those columns are never
            // NULL in the result.
            builder.append(" AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ")
            builder.append("?")
            builder.append(" WHERE v.connectionId = ")
            builder.append("?")
            builder.append(" AND v.streamId IN (")
            val size = streamIds.size
            // appendPlaceholders writes size comma-separated question marks; for example, three
            // IDs give IN (?,?,?). An empty list gives IN (), which SQLite accepts and which
            // matches no row, so the callback then receives an empty list.
            androidx.room.util.appendPlaceholders(builder, size)
            builder.append(")")
            // The argument count passed to acquire must equal the placeholders in the text; for
            // example, 3 stream IDs need 8 + 3 = 11, bound at indexes 1 to 11.
            val query = RoomSQLiteQuery.acquire(builder.toString(), size + 8)
            // Bind order follows placeholder order in the SQL text: profile, connection,
            // connection for the lock subquery; the same three for the hidden subquery; then
            // profile for the join and connection for the WHERE clause.
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            // Stream IDs fill the IN (...) placeholders after the eight fixed arguments.
            var index = 9
            for (streamId in streamIds) {
                query.bindString(index, streamId)
                index++
            }
            // Room's guard throws when a blocking query is attempted inside a suspending
            // transaction. The query below is blocking and runs on whatever thread the scope
            // dispatched this coroutine to.
            vodDao.db.assertNotSuspendingTransaction()
            // The query runs synchronously in this coroutine. false leaves the cursor uncopied,
            // and with no cancellation signal passed, cancelling the coroutine does not interrupt
            // a query already running.
            val cursor = androidx.room.util.query(vodDao.database, query, false, null)
            val vods = try {
                // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow
                // throws if the result lacks a column, for example if VodModel drops one of these
                // fields; the finally block still closes the cursor and releases the query.
                val uidIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "uid")
                val connectionIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "connectionId")
                val numIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "num")
                val channelCountPerGroupIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "channelCountPerGroup")
                val defaultCategoryIndexIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "defaultCategoryIndex")
                val categoryIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "categoryId")
                val categoryNameIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "categoryName")
                val streamTypeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "streamType")
                val streamIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "streamId")
                val nameIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "name")
                val streamIconIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "streamIcon")
                val yearIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "year")
                val ratingIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "rating")
                val rating5basedIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "rating5based")
                val addedIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "added")
                val customSidIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "customSid")
                val containerExtensionIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "containerExtension")
                val directSourceIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "directSource")
                val userAgentIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "userAgent")
                val isAdultIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "isAdult")
                val tmdbIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "tmdbId")
                val tmdbLogoIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "tmdbLogo")
                val tmdbBackdropIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "tmdbBackdrop")
                val genreIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "genre")
                val releaseDateIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "releaseDate")
                val favouriteIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "favourite")
                val favouriteUpdatedAtIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "favouriteUpdatedAt")
                val lockIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "lock")
                val hiddenIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "hidden")
                val archiveIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "archive")
                // The list is pre-sized to the row count and holds one Vod per row, in the order
                // SQLite returns them. That need not match the order of streamIds, because the
                // query has no ORDER BY. Duplicate IDs in streamIds do not duplicate rows.
                val list = ArrayList<Vod>(cursor.count)
                while (cursor.moveToNext()) {
                    val uid = cursor.getLong(uidIndex)
                    val connectionId = cursor.getLong(connectionIdIndex)
                    val num = cursor.getLong(numIndex)
                    val channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex)
                    val defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex)
                    val categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    val categoryName = if (cursor.isNull(categoryNameIndex)) null else cursor.getString(categoryNameIndex)
                    val streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                    val streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                    val year = if (cursor.isNull(yearIndex)) null else cursor.getString(yearIndex)
                    val rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    val rating5based = if (cursor.isNull(rating5basedIndex)) null else cursor.getString(rating5basedIndex)
                    val added = if (cursor.isNull(addedIndex)) null else cursor.getString(addedIndex)
                    val customSid = if (cursor.isNull(customSidIndex)) null else cursor.getString(customSidIndex)
                    val containerExtension =
                        if (cursor.isNull(containerExtensionIndex)) null else cursor.getString(containerExtensionIndex)
                    val directSource = if (cursor.isNull(directSourceIndex)) null else cursor.getString(directSourceIndex)
                    val userAgent = if (cursor.isNull(userAgentIndex)) null else cursor.getString(userAgentIndex)
                    // Integer flags become true for any non-zero value. favourite, lock, hidden
                    // and archive cannot be NULL here because the SQL wraps them in COALESCE or
                    // CASE, so reading them with getInt needs no null check.
                    val isAdult = cursor.getInt(isAdultIndex) != 0
                    val tmdbId = if (cursor.isNull(tmdbIdIndex)) null else cursor.getString(tmdbIdIndex)
                    val tmdbLogo = if (cursor.isNull(tmdbLogoIndex)) null else cursor.getString(tmdbLogoIndex)
                    val tmdbBackdrop = if (cursor.isNull(tmdbBackdropIndex)) null else cursor.getString(tmdbBackdropIndex)
                    val genre = if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex)
                    val releaseDate = if (cursor.isNull(releaseDateIndex)) null else cursor.getString(releaseDateIndex)
                    val favourite = cursor.getInt(favouriteIndex) != 0
                    val favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtIndex)
                    val lock = cursor.getInt(lockIndex) != 0
                    val hidden = cursor.getInt(hiddenIndex) != 0
                    val archive = cursor.getInt(archiveIndex) != 0
                    // Arguments are positional and follow Vod's constructor rather than column
                    // order: releaseDate comes before tmdbId, and several slots receive null or
                    // the computed flags. Check the constructor before reordering anything here.
                    list.add(
                        Vod(
                            uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId,
                            categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added,
                            customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId,
                            tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null,
                            favouriteUpdatedAt
                        )
                    )
                }
                list
            } finally {
                // Both calls run even when mapping throws. Closing frees the cursor, and release
                // returns the query object to Room's shared pool, after which it must not be used
                // again.
                cursor.close()
                query.release()
            }
            // Unlike most methods here, the callback runs directly in this coroutine, on whatever
            // thread the scope uses, rather than through launchOnMain.
            onDbOperation.invoke(vods)
        }
    }

    fun getFavoriteCount(isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // Only favourites are counted. The WHERE test u.favourite = 1 fails for movies with no
            // joined user row, where the value is NULL, so the LEFT JOIN acts as an inner join
            // here. The join also requires u.connectionId = ?, which is why there are four
            // arguments.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND u.favourite = 1 AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                4
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            // The flag feeds CASE WHEN (?). Binding 1 keeps only rows whose per-item hide is 0 or
            // NULL; binding 0 keeps rows whose hide is 1, 0 or NULL. Only the per-item hide is
            // tested, not a category-level hide.
            query.bindLong(4, if (isExcludeHidden) 1L else 0L)
            // CoroutinesRoom.execute uses the signal to cancel the running SQLite query if this
            // coroutine is cancelled. false means no transaction is opened around the read.
            val signal = androidx.room.util.createCancellationSignal()
            val count = CoroutinesRoom.execute(vodDao.database, false, signal, CountByFilterCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(count)
            }
        }
    }

    fun getMovieByName(name: String, onDbOperation: (Vod?) -> Unit) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // = compares the name exactly, so case and spacing must match. VodByStreamIdCallable
            // yields a single Vod or null, so when several movies share a name this method returns
            // only one of them.
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ?",
                9
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            // Arguments 1 to 8 follow the same profile and connection pattern as
            // getExistingMoviesFromDbByStreamIds; the name is argument 9.
            query.bindString(9, name)
            val signal = androidx.room.util.createCancellationSignal()
            val vod = CoroutinesRoom.execute(vodDao.database, false, signal, VodByStreamIdCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vod)
            }
        }
    }

    fun getMovieByNameAndId(
        name: String,
        id: String?,
        onDbOperation: (Vod?) -> Unit
    ) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ? AND v.tmdbId =?",
                10
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            query.bindString(9, name)
            // A null id binds SQL NULL, and v.tmdbId = NULL is never true, so a null id finds no
            // movie, not even one whose tmdbId is NULL.
            if (id == null) {
                query.bindNull(10)
            } else {
                query.bindString(10, id)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val vod = CoroutinesRoom.execute(vodDao.database, false, signal, VodByStreamIdCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vod)
            }
        }
    }

    fun getMovieByNameAndYear(
        name: String,
        year: String?,
        onDbOperation: (Vod?) -> Unit
    ) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ? AND v.year =?",
                10
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            query.bindString(9, name)
            // As in getMovieByNameAndId, a null year binds NULL, v.year = NULL never matches, and
            // the lookup finds nothing.
            if (year == null) {
                query.bindNull(10)
            } else {
                query.bindString(10, year)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val vod = CoroutinesRoom.execute(vodDao.database, false, signal, VodByStreamIdCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vod)
            }
        }
    }

    /**
     * Load a single VOD by its stream ID for the current connection, or
     * `null` if no match exists.
     *
     * Runs within [scope] and delivers result via [onDbOperation].
     */
    fun getMovieByStreamId(
        streamId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Vod?) -> Unit
    ) {
        scope.launch() {
            // The DAO builds this query itself. The profile falls back to 0L, and isExcludeHidden
            // is passed through unchanged.
            val vod = psDatabase.shortsFavouriteDao()
                .getVodByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0L, streamId, isExcludeHidden)
            launchOnMain {
                onDbOperation.invoke(vod)
            }
        }
    }

    /**
     * runBlocking throws InterruptedException when the blocked thread is interrupted, which
     * cancels the lookup. The annotation declares this for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getMovieByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Vod?) -> Unit
    ) {
        // runBlocking holds the calling thread until the DAO lookup finishes. The callback is then
        // run on the main thread inside the blocking scope: at once when called there, since a
        // dispatch would wait on the blocked main thread.
        runBlocking {
            // Whether the lookup switches threads is up to the DAO function. Either way, the
            // caller stays blocked until the callback below has returned.
            val vod = psDatabase.shortsFavouriteDao()
                .getVodByStreamId(connectionModel.uid, userProfileModel?.uid ?: 0L, streamId, isExcludeHidden)
            withContext(Dispatchers.Main.immediate) {
                onDbOperation.invoke(vod)
            }
        }
    }

    fun getMovieListByName(name: String, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // This is the same SQL and the same nine arguments as getMovieByName.
            // VodsByNameCallable returns a List<Vod>, so use this method when several movies may
            // share a name.
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ?",
                9
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            query.bindString(9, name)
            val signal = androidx.room.util.createCancellationSignal()
            val vods = CoroutinesRoom.execute(vodDao.database, false, signal, VodsByNameCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun getRandomMovies(limit: Int = 10, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // This select is lighter than the others. lock and hidden come only from the per-item
            // row, with no category-level check, and there is no hide filter, so hidden or locked
            // movies can be picked. ORDER BY RANDOM() orders every movie of the connection before
            // LIMIT takes the first rows, so the cost grows with the catalogue size.
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? ORDER BY RANDOM() LIMIT ?",
                3
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            // The limit is bound as an integer. A negative value makes SQLite apply no limit; for
            // example, -1 returns every movie of the connection in random order.
            query.bindLong(3, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            val vods = CoroutinesRoom.execute(vodDao.database, false, signal, RandomVodsCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun getRandomMoviesByCategoryId(
        categoryId: String,
        isExcludeHidden: Boolean = false,
        limit: Int = 25,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // The derived flags are the same as in getMovieByName. The rows are restricted to one
            // categoryId and optionally filtered on per-item hide before they are shuffled and cut
            // to limit.
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY RANDOM() LIMIT ?",
                11
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            query.bindLong(8, connectionUid)
            // Arguments 9 to 11 are the category, the hide flag and the limit; for example,
            // category "7" with isExcludeHidden = true and limit 25 binds "7", 1, 25.
            query.bindString(9, categoryId)
            query.bindLong(10, if (isExcludeHidden) 1L else 0L)
            query.bindLong(11, limit.toLong())
            val signal = androidx.room.util.createCancellationSignal()
            val vods = CoroutinesRoom.execute(vodDao.database, false, signal, RandomVodsCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun getRecentlyAdded(limit: Int = 50, searchText: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>?) -> Unit) {
        scope.launch {
            // The DAO applies limit itself, so the name filter below can only narrow down the rows
            // already returned.
            var data: List<Vod>? = psDatabase.shortsFavouriteDao().getRecentVods(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                isExcludeHidden
            )

            // The filter runs in memory and ignores case. With limit 50, at most 50 rows are
            // fetched and only those whose name contains the text survive, so a matching movie
            // outside those 50 is never seen. Whenever searchText is non-null, even empty, movies
            // with a null name are dropped, while every named movie passes an empty text.
            searchText?.let { text -> data = data?.filter { it.name?.contains(text, ignoreCase = true) == true } }
            launchOnMain {
                onDbOperation.invoke(data)
            }
        }
    }

    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(limit: Int = 50, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>?) -> Unit) {
        // runBlocking holds the calling thread until the callback has returned. The DAO call and
        // the callback both run on the main thread: on the blocking one when called there (a
        // dispatch to Dispatchers.Main would wait on it), otherwise in the Dispatchers.Main context.
        runBlocking {
            withContext(if (Looper.myLooper() == Looper.getMainLooper()) EmptyCoroutineContext else Dispatchers.Main) {
                // Unlike getRecentlyAdded, no search filter exists here; the DAO result goes to
                // the callback as it is.
                onDbOperation.invoke(
                    psDatabase.shortsFavouriteDao().getRecentVods(
                        limit,
                        connectionModel.uid,
                        userProfileModel?.uid ?: 0L,
                        isExcludeHidden
                    )
                )
            }
        }


    }

    fun getVodGenreGroup(
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        // This query has ten arguments because the join repeats the connection check.
        scope.launch {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            // GROUP BY v.genre with no aggregate returns one row per distinct genre value, with
            // NULL forming its own group; for example, 200 movies in 5 genres give 5 rows. SQLite
            // fills the other columns from one arbitrary row of each group, so each Vod stands for
            // its genre rather than a chosen movie.
            val query = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY v.genre",
                10
            )
            query.bindLong(1, profileUid)
            query.bindLong(2, connectionUid)
            query.bindLong(3, connectionUid)
            query.bindLong(4, profileUid)
            query.bindLong(5, connectionUid)
            query.bindLong(6, connectionUid)
            query.bindLong(7, profileUid)
            // Arguments 8 and 9 are both the connection uid: the first for the join's
            // u.connectionId, the second for the WHERE clause. Argument 10 is the hide flag as 1
            // or 0.
            query.bindLong(8, connectionUid)
            query.bindLong(9, connectionUid)
            query.bindLong(10, if (isExcludeHidden) 1L else 0L)
            val signal = androidx.room.util.createCancellationSignal()
            val vods = CoroutinesRoom.execute(vodDao.database, false, signal, VodListCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun isFavourite(contentId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            val profileUid = userProfileModel?.uid ?: 0L
            val type = PSContentType.MOVIE.type
            // EXISTS yields 1 or 0, which ExistsCallable returns as a Boolean. The argument order
            // differs from the other queries, with connection first and profile second.
            // contentType and contentId are unqualified, but only um is in scope, so they refer to
            // it.
            val query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            query.bindLong(1, connectionUid)
            query.bindLong(2, profileUid)
            // A null type binds NULL; contentType = NULL never matches, so the answer is then
            // always false.
            if (type == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, type)
            }
            query.bindString(4, contentId)
            val signal = androidx.room.util.createCancellationSignal()
            val favourite = CoroutinesRoom.execute(vodDao.database, false, signal, ExistsCallable(vodDao, query))
            launchOnMain {
                onDbOperation.invoke(favourite)
            }
        }
    }

    /**
     * limit defaults to Int.MAX_VALUE, so by default the DAO receives no practical cap on rows.
     */
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        showRandom: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            connectionModel.uid
            userProfileModel?.uid
            // showRandom chooses between getSortedVods and getRandomVods, and the random branch
            // ignores sortOption. searchQuery is wrapped in % on both sides, so the default empty
            // text becomes "%%".
            val vods = if (!showRandom) psDatabase.shortsFavouriteDao()
                .getSortedVods(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%$searchQuery%",
                    isExcludeHidden,
                    sortOption.name,
                    limit
                )
            else psDatabase.shortsFavouriteDao().getRandomVods(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden,
                limit
            )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    /**
     * This overload has no genre parameter. A call that passes no genre resolves here, because
     * Kotlin prefers the candidate that leaves fewer defaulted parameters unspecified.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // sortOption travels as its enum constant name; for example, PSSortOption.DEFAULT
            // becomes "DEFAULT". The DAO compares against those names, so renaming a constant
            // changes the query result.
            val vods = psDatabase.shortsFavouriteDao()
                .getAllVodsByCategory(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    "%$searchQuery%",
                    sortOption.name,
                    isExcludeHidden
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch() {
            // This count takes the same category, search and hide arguments as
            // searchAndSortByCategory, minus sorting, so the total matches what the list and page
            // variants filter on.
            val count = psDatabase.shortsFavouriteDao()
                .countByCategory(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    "%$searchQuery%",
                    isExcludeHidden
                )
            launchOnMain {
                onDbOperation.invoke(count)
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
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // pageSize and pageIndex go to the DAO unchanged. How they become an offset, and
            // whether pages start at 0 or 1, is decided there.
            val vods = psDatabase.shortsFavouriteDao()
                .getVodsByCategory(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    "%$searchQuery%",
                    pageSize,
                    pageIndex,
                    isExcludeHidden,
                    sortOption.name
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // Only favourites for this connection and profile are listed, filtered by the wrapped
            // search text and sorted by the option's name.
            val vods = psDatabase.shortsFavouriteDao()
                .getFavouriteVods(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%$searchQuery%",
                    sortOption.name,
                    isExcludeHidden
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    @Deprecated(
        message = "Deprecated from v-2.0.0, Use From `getDb().category().searchAndSortVodCategory`",
        level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR turns any Kotlin call into a compile error. The body only delivers an
     * empty list, directly inside the coroutine rather than through launchOnMain.
     */
    fun searchAndSortCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            onDbOperation.invoke(emptyList())
        }
    }

    fun searchAndSortCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        // The count uses the same search and hide arguments as searchAndSortPage, without category
        // or sorting.
        scope.launch() {
            val count = psDatabase.shortsFavouriteDao()
                .countByName(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%$searchQuery%",
                    isExcludeHidden
                )
            launchOnMain {
                onDbOperation.invoke(count)
            }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // The paging arguments sit between the search pattern and the hide flag in this DAO
            // call; keep that order when changing the signature.
            val vods = psDatabase.shortsFavouriteDao()
                .getVodsByName(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    "%$searchQuery%",
                    pageSize,
                    pageIndex,
                    isExcludeHidden,
                    sortOption.name
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun updateTmdbLogo(
        uid: Long,
        tmdbLogo: String,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            // true makes Room run the callable inside a transaction; this form of
            // CoroutinesRoom.execute takes no cancellation signal. The callable receives
            // connectionUid and the row uid to pick the row to update.
            CoroutinesRoom.execute(vodDao.db, true, TmdbLogoCallable(vodDao, tmdbLogo, connectionUid, uid))
            launchOnMain {
                // The callback carries no result, so the caller cannot tell whether any row
                // changed, and if the update throws, the callback never runs.
                onDbOperation()
            }
        }
    }

    fun updateTmdbLogoAndGenre(
        uid: Long,
        tmdbLogo: String,
        tmdbGenre: String,
        onDbOperation: () -> Unit
    ) {
        scope.launch() {
            val vodDao = psDatabase.shortsFavouriteDao() as VodDao
            val connectionUid = connectionModel.uid
            // As with updateTmdbLogo, the callable runs inside a transaction, so the logo and
            // genre are written together.
            CoroutinesRoom.execute(
                vodDao.db,
                true,
                TmdbLogoAndGenreCallable(vodDao, tmdbLogo, tmdbGenre, connectionUid, uid)
            )

            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * This overload adds genre, which is wrapped in % like the search text, so the default ""
     * becomes "%%". A call must supply genre, by position or by name, to reach this overload
     * rather than the one above.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            val vods = psDatabase.shortsFavouriteDao()
                .searchVodsByGenre(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    "%$searchQuery%",
                    "%$genre%",
                    isExcludeHidden,
                    sortOption.name
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch() {
            // The count takes the same category, search, genre and hide arguments as the
            // genre-aware list and page methods, so the totals agree with them.
            val count = psDatabase.shortsFavouriteDao()
                .countByFilter(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    "%$searchQuery%",
                    "%$genre%",
                    isExcludeHidden
                )
            launchOnMain {
                onDbOperation.invoke(count)
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch() {
            // Unlike getVodsByCategory, this call passes pageSize and pageIndex before the search
            // and genre patterns; the argument order differs per DAO method.
            val vods = psDatabase.shortsFavouriteDao()
                .searchVods(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0L,
                    categoryId,
                    pageSize,
                    pageIndex,
                    "%$searchQuery%",
                    "%$genre%",
                    isExcludeHidden,
                    sortOption.name
                )
            launchOnMain {
                onDbOperation.invoke(vods)
            }
        }
    }

    /**
     * The caller is suspended for the DAO read and the callback runs in the caller's own context.
     * Unlike getRecentlyAddedScopeOff, this neither blocks a thread nor switches to the main
     * thread, and it applies no search filter.
     */
    private suspend fun recentlyAddedScopeOff(
        onDbOperation: (List<Vod>) -> Unit,
        isExcludeHidden: Boolean,
        limit: Int) {

        onDbOperation(
            psDatabase.shortsFavouriteDao().getRecentVods(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                isExcludeHidden
            )
        )
    }
}
