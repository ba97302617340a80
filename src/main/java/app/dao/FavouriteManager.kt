/*
 * Keeps favourite and category rows in the Room table UserDataManageModel in step with models
 * supplied by callers. The single-item methods look up a row by connection, local profile,
 * profile, content and type. They then either insert the model or update a copy of the row they
 * found. The bulk methods first fetch all candidate rows in one query built by buildFilterQuery,
 * match each incoming model against that list in memory, and insert or update one row at a time.
 * Each write goes through CoroutinesRoom.execute in its own transaction, so a failure partway
 * through a bulk call keeps the writes already done.
 */
package app.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import androidx.room.RoomSQLiteQuery
/**
 * Every method casts the dao to UserDataManageDao, so passing any other UserDataDao implementation
 * throws ClassCastException.
 */
object FavouriteManager {


    /**
     * Upserts one favourite. When no row matches the model's keys, the whole model is inserted.
     * Otherwise only the favourite id, the favourite flag (set to true) and the favourite
     * timestamp are written over the stored row, which keeps its other columns.
     */
    @JvmStatic
    suspend fun addFavourite(
        dao: UserDataDao,
        model: UserDataManageModel
    ): Long {

        val contentId = model.contentId
        val profileId = model.profileId
        val localProfileId = model.localProfileId
        val connectionId = model.connectionId
        val type = model.contentType
        val favouriteId = model.favouriteId
        val favouriteUpdatedAt = model.favouriteUpdatedAt

        val impl = dao as UserDataManageDao
        // The lookup and the write are separate calls, not one transaction, so the choice between
        // insert and update rests on the state at read time.
        val existing = dao.findUserData(
            connectionId = connectionId,
            localProfileId = localProfileId,
            profileId = profileId,
            contentId = contentId,
            type = type
        )

        return if (existing == null) {
            CoroutinesRoom.execute(impl.database, true, InsertUserDataCallable(impl, model))

        } else {
            // The update callable's result is converted with toLong so that both branches return
            // Long.
            CoroutinesRoom.execute(
                impl.database,
                true,
                UpdateUserDataCallable(
                    impl,
                    existing.copy(
                        favouriteId = favouriteId,
                        favourite = true,
                        favouriteUpdatedAt = favouriteUpdatedAt
                    )
                )
            ).toLong()
        }
    }


    /**
     * Applies a received favourites list for one connection and local profile. Matching rows are
     * updated, unknown ones are inserted under playlistId, and local favourites missing from the
     * list are switched off.
     */
    @JvmStatic
    suspend fun syncFavourites(
        dao: UserDataDao,
        recievedFavourites: List<UserDataManageModel>,
        playlistId: String,
        profileId: String?,
        localProfileId: Long,
        connectionId: Long
    ) {
        // An empty input is replaced by one fallback value per list, so every IN clause gets at
        // least one placeholder; when nothing was received, each list has size 1.
        val connectionIds = recievedFavourites.map { it.connectionId }
            .ifEmpty { listOf<Long>(-1L) }

        val contentIds = recievedFavourites.mapNotNull { it.contentId }
            .ifEmpty { listOf<String>("") }

        val profileIds = recievedFavourites.mapNotNull { it.profileId }
            .ifEmpty { listOf<String>("") }
        val roomData = buildFilterQuery(
            dao = dao,
            connectionIds = connectionIds,
            contentIds = contentIds,
            profileIds = profileIds,
            isConnectionEmpty = connectionIds.isEmpty(),
            isContentEmpty = contentIds.isEmpty(),
            isProfileEmpty = profileIds.isEmpty(),
        )
        // The set of received content ids is used both to decide the favourite flag and to find
        // the local favourites to clear.
        val recievedFavouriteIds = recievedFavourites.mapNotNull { it.contentId }.toSet()

        // Local favourites are read before the received list is applied
        val impl = dao as UserDataManageDao
        // The profile clause uses profileId twice. When it is null, the first side matches rows
        // whose profileId IS NULL; otherwise the second side compares by equality, because AND
        // binds tighter than OR.
        val favouritesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM UserDataManageModel WHERE favourite = 1 AND connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? ORDER BY favouriteUpdatedAt DESC, uid DESC",
            4
        )
        favouritesQuery.bindLong(1, connectionId)
        if (profileId == null) {
            favouritesQuery.bindNull(2)
        } else {
            favouritesQuery.bindString(2, profileId)
        }
        // Argument 3 repeats argument 2, and both must be bound because the SQL has two separate
        // placeholders for it.
        if (profileId == null) {
            favouritesQuery.bindNull(3)
        } else {
            favouritesQuery.bindString(3, profileId)
        }
        favouritesQuery.bindLong(4, localProfileId)
        // Reads run outside a transaction with a cancellation signal, so cancelling the coroutine
        // can abort the query.
        val signal = androidx.room.util.createCancellationSignal()
        val allLocal: List<UserDataManageModel>? = CoroutinesRoom.execute(
            impl.database,
            false,
            signal,
            FavouritesQueryCallable(impl, favouritesQuery)
        )

        for (fav in recievedFavourites) {

            // Received entries without a profileId or contentId are skipped entirely, so they are
            // neither inserted nor updated.
            val recievedProfileId = fav.profileId ?: continue
            val contentId = fav.contentId ?: continue
            val recievedConnectionId = fav.connectionId


            // Matching is done in memory against the prefetched rows, and a null roomData makes
            // every entry an insert. Rows inserted earlier in this loop are not in roomData, so
            // received entries that share the same keys each insert.
            val existing = roomData?.find {
                it.connectionId == recievedConnectionId &&
                        it.contentId == contentId &&
                        it.profileId == recievedProfileId &&
                        it.contentType == fav.contentType &&
                        it.localProfileId == localProfileId
            }

            if (existing != null) {
                // The flag comes from whether the row's contentId is in the received set.
                val isFavourite = recievedFavouriteIds.contains(existing.contentId)
                CoroutinesRoom.execute(
                    impl.database,
                    true,
                    UpdateUserDataCallable(
                        impl,
                        existing.copy(
                            favouriteId = fav.favouriteId,
                            favourite = isFavourite,
                            favouriteUpdatedAt = fav.favouriteUpdatedAt
                        )
                    )
                )

            } else {
                // The caller's model object is changed before the insert, so it carries playlistId
                // afterwards.
                fav.playlistId = playlistId
                CoroutinesRoom.execute(impl.database, true, InsertUserDataCallable(impl, fav))
            }
        }


        // Favourites missing from the received list are cleared
        allLocal?.forEach { local ->
            if (local.contentId !in recievedFavouriteIds && local.favourite == true) {
                // Only favourites that have a favouriteId are cleared; a local favourite with a
                // null id stays a favourite even when it is absent from the list.
                if (local.favouriteId == null) return@forEach
                CoroutinesRoom.execute(
                    impl.database,
                    true,
                    UpdateUserDataCallable(impl, local.copy(favourite = false))
                )
            }

        }
    }


    /**
     * Fetches all rows whose connectionId, contentId and profileId fall in the given lists. Each
     * group starts with a flag, and binding that flag to 1 makes the group true for every row,
     * which switches that filter off. The content and profile groups also end with a flag, set
     * when the list holds null, that lets rows with NULL in that column through.
     */
    suspend fun buildFilterQuery(
        dao: UserDataDao,
        connectionIds: List<Long>,
        contentIds: List<String?>,
        profileIds: List<String?>,
        isConnectionEmpty: Boolean,
        isContentEmpty: Boolean,
        isProfileEmpty: Boolean
    ): List<UserDataManageModel>? {
        // A null in a list cannot match through IN, so it is carried by this separate flag.
        val contentHasNull = if (contentIds.contains(null)) 1L else 0L
        val profileHasNull = if (profileIds.contains(null)) 1L else 0L
        val impl = dao as UserDataManageDao

        val builder = androidx.room.util.newStringBuilder()
        builder.append("\n")
        builder.append("    SELECT * FROM UserDataManageModel")
        builder.append("\n")
        builder.append("    WHERE ")
        builder.append("\n")
        builder.append("        (")
        builder.append("?")
        builder.append(" OR connectionId IN (")
        // appendPlaceholders writes one ? per entry, separated by commas, so the size of each IN
        // list equals the list size.
        val connectionCount = connectionIds.size
        androidx.room.util.appendPlaceholders(builder, connectionCount)
        builder.append("))")
        builder.append("\n")
        builder.append("        AND ")
        builder.append("\n")
        builder.append("        (")
        builder.append("\n")
        builder.append("            ")
        builder.append("?")
        builder.append(" ")
        builder.append("\n")
        builder.append("            OR contentId IN (")
        val contentCount = contentIds.size
        androidx.room.util.appendPlaceholders(builder, contentCount)
        builder.append(") ")
        builder.append("\n")
        builder.append("            OR (contentId IS NULL AND ")
        builder.append("?")
        builder.append(")")
        builder.append("\n")
        builder.append("        )")
        builder.append("\n")
        builder.append("        AND ")
        builder.append("\n")
        builder.append("        (")
        builder.append("\n")
        builder.append("            ")
        builder.append("?")
        builder.append(" ")
        builder.append("\n")
        builder.append("            OR profileId IN (")
        val profileCount = profileIds.size
        androidx.room.util.appendPlaceholders(builder, profileCount)
        builder.append(") ")
        builder.append("\n")
        builder.append("            OR (profileId IS NULL AND ")
        builder.append("?")
        builder.append(")")
        builder.append("\n")
        builder.append("        )")
        builder.append("\n")
        val sql = builder.toString()

        // Five flag arguments plus one per list entry
        val argCount = connectionCount + 5 + contentCount + profileCount
        // Worked example: 2 connection ids, 1 content id and 1 profile id give argCount 9, bound
        // as connection flag 1, connections 2 and 3, content flag 4, content id 5, content null
        // flag 6, profile flag 7, profile id 8, profile null flag 9.
        val query = RoomSQLiteQuery.acquire(sql, argCount)
        query.bindLong(1, if (isConnectionEmpty) 1L else 0L)
        var index = 2
        for (id in connectionIds) {
            query.bindLong(index, id)
            index++
        }
        // These positions are computed from the counts rather than from index, so they must match
        // the placeholder order in the SQL text.
        query.bindLong(connectionCount + 2, if (isContentEmpty) 1L else 0L)
        index = connectionCount + 3
        for (id in contentIds) {
            if (id == null) {
                query.bindNull(index)
            } else {
                query.bindString(index, id)
            }
            index++
        }
        query.bindLong(connectionCount + 3 + contentCount, contentHasNull)
        query.bindLong(connectionCount + 4 + contentCount, if (isProfileEmpty) 1L else 0L)
        index = connectionCount + 5 + contentCount
        for (id in profileIds) {
            if (id == null) {
                query.bindNull(index)
            } else {
                query.bindString(index, id)
            }
            index++
        }
        // The profile null flag is the last argument, so it is bound at argCount.
        query.bindLong(argCount, profileHasNull)

        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(impl.database, false, signal, FilterUserDataCallable(impl, query))
    }


    /**
     * Writes category lock and hide settings for each model under one local profile. Matched rows
     * get the category fields copied in, and unmatched ones are inserted with playlistId set;
     * lockType and hiddenType are set to category in both cases.
     */
    @JvmStatic
    suspend fun applyCategoryPlaylist(
        dao: UserDataDao,
        categorys: List<UserDataManageModel>,
        playlistId: String,
        localProfileId: Long
    ) {

        val connectionIds = categorys.map { it.connectionId }
            .ifEmpty { listOf<Long>(-1L) }

        val contentIds = categorys.mapNotNull { it.contentId }
            .ifEmpty { listOf<String>("") }

        val profileIds = categorys.mapNotNull { it.profileId }
            .ifEmpty { listOf<String>("") }

        val roomData = buildFilterQuery(
            dao = dao,
            connectionIds = connectionIds,
            contentIds = contentIds,
            profileIds = profileIds,
            isConnectionEmpty = connectionIds.isEmpty(),
            isContentEmpty = contentIds.isEmpty(),
            isProfileEmpty = profileIds.isEmpty(),
        )
        val impl = dao as UserDataManageDao

        for (category in categorys) {

            val profileId = category.profileId ?: continue
            val contentId = category.contentId ?: continue
            val conId = category.connectionId

            // Unlike syncFavourites, matching ignores contentType, so the first row with the same
            // connection, content, profile and local profile is taken.
            val existing = roomData?.find {
                it.connectionId == conId &&
                        it.contentId == contentId &&
                        it.profileId == profileId &&
                        it.localProfileId == localProfileId
            }

            if (existing != null) {
                CoroutinesRoom.execute(
                    impl.database,
                    true,
                    UpdateCategoryCallable(
                        impl,
                        existing.copy(
                            contentUrl = category.contentUrl,
                            contentId = category.contentId,
                            categoryTitle = category.categoryTitle,
                            controlId = category.controlId,
                            lock = category.lock,
                            lockType = "category",
                            hide = category.hide,
                            hiddenType = "category"
                        )
                    )
                )

            } else {
                // These assignments change the caller's list element before it is inserted.
                category.playlistId = playlistId
                category.lockType = "category"
                category.hiddenType = "category"

                CoroutinesRoom.execute(impl.database, true, InsertUserDataCallable(impl, category))
            }
        }

    }


    /**
     * Single-row counterpart of applyCategoryPlaylist. It finds the row by the model's own keys,
     * including contentType, and inserts the model as given when nothing matches, so the inserted
     * model keeps its own lockType and hiddenType.
     */
    @JvmStatic
    suspend fun updateCategoryFavourite(dao: UserDataDao, model: UserDataManageModel): Long {

        val contentId = model.contentId
        val profileId = model.profileId
        val localProfileId = model.localProfileId
        val connectionId = model.connectionId
        val type = model.contentType

        val impl = dao as UserDataManageDao
        val existing = dao.findUserData(
            connectionId = connectionId,
            localProfileId = localProfileId,
            profileId = profileId,
            contentId = contentId,
            type = type
        )

        if (existing == null)
            return CoroutinesRoom.execute(impl.database, true, InsertUserDataCallable(impl, model))

        // The update result goes through toLong to match the Long that the insert branch returns.
        return CoroutinesRoom.execute(
            impl.database,
            true,
            UpdateCategoryCallable(
                impl,
                existing.copy(
                    contentUrl = model.contentUrl,
                    contentId = model.contentId,
                    categoryTitle = model.categoryTitle,
                    controlId = model.controlId,
                    lock = model.lock,
                    lockType = "category",
                    hide = model.hide,
                    hiddenType = "category"
                )
            )
        ).toLong()

    }
}
