package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * The local side of the media-management profile requests (PMediaMCloudLoginRequest): single-field
 * edits of a stored profile, the look-ups around a new profile and the clear before a cloud list is
 * stored. A profile row is matched by uid and, null-safe, by profileId, as DeleteUserProfileQuery
 * matches it. The edits return the number of rows changed.
 */
private suspend fun UserProfileDao.updateProfileField(column: String, value: String?, profileId: String?, uid: Long): Int {
    val database = (this as ChannelDaoImpl).database
    return CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement(
            "UPDATE UserProfileModel SET $column = ? WHERE uid = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)"
        )
        try {
            HistoryInsertAdapter.bindText(statement, 1, value)
            statement.bindLong(2, uid)
            HistoryInsertAdapter.bindText(statement, 3, profileId)
            HistoryInsertAdapter.bindText(statement, 4, profileId)
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
}

suspend fun UserProfileDao.changeProfileImageLocalUserProfile(profileId: String?, profileImage: String, uid: Long): Int =
    updateProfileField("profileImage", profileImage, profileId, uid)

suspend fun UserProfileDao.changeProfileParentalPinLocalUserProfile(profileId: String?, parentalPin: String, uid: Long): Int =
    updateProfileField("parentalPin", parentalPin, profileId, uid)

suspend fun UserProfileDao.changeProfilePinLocalUserProfile(profileId: String?, pin: String, uid: Long): Int =
    updateProfileField("pin", pin, profileId, uid)

suspend fun UserProfileDao.renameLocalUserProfile(profileId: String?, profileName: String, uid: Long): Int =
    updateProfileField("profileName", profileName, profileId, uid)

/** The stored profile with this uid and profileId, or null. */
suspend fun UserProfileDao.getByProfile(profileId: String?, uId: Long): UserProfileModel? {
    val dao = this as ChannelDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM UserProfileModel WHERE uid = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) LIMIT 1", 3
    )
    query.bindLong(1, uId)
    HistoryInsertAdapter.bindText(query, 2, profileId)
    HistoryInsertAdapter.bindText(query, 3, profileId)
    return CoroutinesRoom.execute(dao.database, false, null, UserProfileQueryCallable(dao, query)).firstOrNull()
}

/** Sets the profileId of the row with this uid. */
suspend fun UserProfileDao.updateProfileId(profileId: String?, uid: Long): Int {
    val database = (this as ChannelDaoImpl).database
    return CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement("UPDATE UserProfileModel SET profileId = ? WHERE uid = ?")
        try {
            HistoryInsertAdapter.bindText(statement, 1, profileId)
            statement.bindLong(2, uid)
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
}

/** The connection uids that stored profiles belong to, each once. */
suspend fun UserProfileDao.getConnectionUids(): List<Long> {
    val database = (this as ChannelDaoImpl).database
    val sql = RoomSQLiteQuery.acquire("SELECT DISTINCT connectionId FROM UserProfileModel", 0)
    return CoroutinesRoom.execute(database, false, null) {
        val cursor = query(database, sql, false, null)
        try {
            List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) }
        } finally {
            cursor.close()
            sql.release()
        }
    }
}

/** Deletes every profile stored for the connection with this uid. */
suspend fun UserProfileDao.clearByProfile(connectionId: Long): Int {
    val database = (this as ChannelDaoImpl).database
    return CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement("DELETE FROM UserProfileModel WHERE connectionId = ?")
        statement.bindLong(1, connectionId)
        statement.use { it.executeUpdateDelete() }
    }
}

/** Sets lastUsed on the stored profile with this profileId. */
suspend fun UserProfileDao.updateLastUsed(profileId: String?, lastUsed: String?): Int {
    val database = (this as ChannelDaoImpl).database
    return CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement("UPDATE UserProfileModel SET lastUsed = ? WHERE profileId = ?")
        HistoryInsertAdapter.bindText(statement, 1, lastUsed)
        HistoryInsertAdapter.bindText(statement, 2, profileId)
        statement.use { it.executeUpdateDelete() }
    }
}

/** The cloud profile id stored on the profile row with this uid, or null. */
suspend fun UserProfileDao.profileIdOf(uid: Long): String? {
    val database = (this as ChannelDaoImpl).database
    val sql = RoomSQLiteQuery.acquire("SELECT profileId FROM UserProfileModel WHERE uid = ?", 1)
    sql.bindLong(1, uid)
    return CoroutinesRoom.execute(database, false, null) {
        val cursor = query(database, sql, false, null)
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            sql.release()
        }
    }
}

/**
 * How many profiles are stored for the connection with this uid, read at once (the profile-create
 * requests check it before they start); an empty result counts as 0.
 */
fun UserProfileDao.countForConnection(connectionUid: Long): Int = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
    // Room refuses reads on the main thread, where the requests are made: the caller waits for it on IO.
    val database = (this@countForConnection as ChannelDaoImpl).database
    val sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserProfileModel WHERE connectionId = ?", 1)
    sql.bindLong(1, connectionUid)
    database.assertNotSuspendingTransaction()
    val cursor = query(database, sql, false, null)
    try {
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        sql.release()
    }
}

/** Every stored profile; the name the profile requests read them under. */
suspend fun UserProfileDao.getSync(): List<UserProfileModel>? = getAll()

/** Stores a received profile list in one transaction. */
suspend fun UserProfileDao.insertAll(profiles: List<UserProfileModel>) = insertAllInTransaction(ArrayList(profiles))

/** The profiles' DAO: the database hands it out as shortsDataDao(). */
val PSDatabase.userProfileDataDao: UserProfileDao
    get() = shortsDataDao() as UserProfileDao
