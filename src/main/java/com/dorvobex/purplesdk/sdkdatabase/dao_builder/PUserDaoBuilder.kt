package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.dao.PUserDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stored cloud user (PUserModel). Reads and deletes run on the scope and report through
 * launchOnMain; getUserByToken answers on the calling thread.
 */
class PUserDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    private val dao get() = PUserDao(psDatabase)

    fun getAllPUser(onDbOperation: (List<PUserModel>) -> Unit) {
        scope.launch {
            val users = dao.getAll()
            launchOnMain { onDbOperation(users) }
        }
    }

    fun getUserByToken(token: String?): PUserModel? = dao.getByToken(token)

    fun deletePUserTable(onDbOperation: () -> Unit) {
        scope.launch {
            dao.deleteAll()
            launchOnMain { onDbOperation() }
        }
    }
}
