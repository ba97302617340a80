package app.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel

/**
 * The PUserModel rows (the signed-in cloud user and its token). Reads map every column of the
 * entity.
 */
class PUserDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    /** Inserts replace the row of the same userId. */
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<PUserModel>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `PUserModel` (`userId`,`token`,`customerId`,`userType`,`firstName`,`lastName`,`email`,`profilePicture`,`phoneNo`,`credits`,`unlimitedCredits`,`isUnlimitedCredit`,`creditExpireDate`,`trialExpire`,`lastLogin`,`status`,`isVerified`,`isMultiDns`,`addedBy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PUserModel) {
            statement.bindString(1, entity.userId)
            HistoryInsertAdapter.bindText(statement, 2, entity.token)
            HistoryInsertAdapter.bindText(statement, 3, entity.customerId)
            statement.bindLong(4, entity.userType.toLong())
            HistoryInsertAdapter.bindText(statement, 5, entity.firstName)
            HistoryInsertAdapter.bindText(statement, 6, entity.lastName)
            HistoryInsertAdapter.bindText(statement, 7, entity.email)
            HistoryInsertAdapter.bindText(statement, 8, entity.profilePicture)
            HistoryInsertAdapter.bindText(statement, 9, entity.phoneNo)
            statement.bindLong(10, entity.credits.toLong())
            statement.bindLong(11, entity.unlimitedCredits.toLong())
            statement.bindLong(12, if (entity.isUnlimitedCredit) 1 else 0)
            HistoryInsertAdapter.bindText(statement, 13, entity.creditExpireDate)
            HistoryInsertAdapter.bindText(statement, 14, entity.trialExpire)
            HistoryInsertAdapter.bindText(statement, 15, entity.lastLogin)
            statement.bindLong(16, entity.status.toLong())
            statement.bindLong(17, if (entity.isVerified) 1 else 0)
            statement.bindLong(18, if (entity.isMultiDns) 1 else 0)
            HistoryInsertAdapter.bindText(statement, 19, entity.addedBy)
            HistoryInsertAdapter.bindText(statement, 20, entity.createdAt)
            HistoryInsertAdapter.bindText(statement, 21, entity.updatedAt)
            HistoryInsertAdapter.bindText(statement, 22, entity.deletedAt)
        }
    }

    suspend fun getAll(): List<PUserModel> =
        CoroutinesRoom.execute(database, false, createCancellationSignal()) { read(RoomSQLiteQuery.acquire("SELECT * FROM PUserModel", 0)) }

    /** Runs on the calling thread; null when no stored user holds this token. */
    fun getByToken(token: String?): PUserModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PUserModel WHERE token = ?", 1)
        HistoryInsertAdapter.bindText(query, 1, token)
        return read(query).firstOrNull()
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true) { database.compileStatement("DELETE FROM PUserModel").use { it.executeUpdateDelete() } }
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
