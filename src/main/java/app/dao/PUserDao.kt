package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel

/** Room implementation of the signed-in cloud user's DAO: inserts replace the row with the same userId. */
class PUserDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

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
}
