package app.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel

/**
 * The PUserModel rows (the signed-in cloud user and its token). Reads map every column of the
 * entity.
 */
class PUserDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    suspend fun getAll(): List<PUserModel> =
        CoroutinesRoom.execute(database, false, createCancellationSignal()) { read(RoomSQLiteQuery.acquire("SELECT * FROM PUserModel", 0)) }

    /** Runs on the calling thread; null when no stored user holds this token. */
    fun getByToken(token: String?): PUserModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PUserModel WHERE token = ?", 1)
        HistoryInsertAdapter.bindText(query, 1, token)
        return read(query).firstOrNull()
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true) { database.compileStatement("DELETE FROM PUserModel").executeUpdateDelete() }
    }

    private fun read(query: RoomSQLiteQuery): List<PUserModel> {
        val cursor = dbQuery(database, query, false, null)
        try {
            val rows = ArrayList<PUserModel>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    PUserModel(
                        token = cursor.text("token"), userId = cursor.text("userId").orEmpty(),
                        customerId = cursor.text("customerId"), userType = cursor.number("userType"),
                        firstName = cursor.text("firstName"), lastName = cursor.text("lastName"), email = cursor.text("email"),
                        profilePicture = cursor.text("profilePicture"), phoneNo = cursor.text("phoneNo"),
                        credits = cursor.number("credits"), unlimitedCredits = cursor.number("unlimitedCredits"),
                        isUnlimitedCredit = cursor.number("isUnlimitedCredit") != 0, creditExpireDate = cursor.text("creditExpireDate"),
                        trialExpire = cursor.text("trialExpire"), lastLogin = cursor.text("lastLogin"), status = cursor.number("status"),
                        isVerified = cursor.number("isVerified") != 0, isMultiDns = cursor.number("isMultiDns") != 0,
                        addedBy = cursor.text("addedBy"), createdAt = cursor.text("createdAt"), updatedAt = cursor.text("updatedAt"),
                        deletedAt = cursor.text("deletedAt")
                    )
                )
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.number(column: String): Int = getInt(getColumnIndexOrThrow(this, column))
}
