/*
 * Wraps each read and write of EPG descriptions on the DAO from psDatabase.xstreamUserInfoDao() in
 * a coroutine launched on the injected scope, then hands any result to a callback through
 * launchOnMain. Connection-scoped calls filter by connectionModel.uid, which is read again on each
 * call. deleteAll, getAllEPG, getAllEPGS, isEpgAvailable, getEPGByIdUsingTime,
 * getLastInsertedModel and the writes pass no uid. No call needs another to run first, and each
 * one fetches the DAO afresh. Only getEPGByIdThreadBlocking returns its result to the caller
 * instead of using a callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope sets the thread the DAO calls run on; the class switches dispatcher only in
 * getEPGByIdThreadBlocking.
 */
class EpgDescDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {



    /**
     * Passes no uid to the DAO, unlike deleteAllEPGByConnectionId.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            dao.deleteAll()
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Only rows for connectionModel.uid are targeted, and the callback runs after the delete call
     * returns.
     */
    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val uid = connectionModel.uid
            dao.deleteAllEPGByConnectionId(uid)
            launchOnMain { onDbOperation() }
        }
    }

    fun getAllEPG(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val list = dao.getAllEPG()
            launchOnMain { onDbOperation(list) }
        }
    }


    fun getAllEPGS(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val list = dao.getAllEPGS()
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * The callback gets the dates exactly as the DAO returns them, with no sorting or filtering
     * here.
     */
    fun getAvailableEpgDates(onDbOperation: (List<String>) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val uid = connectionModel.uid
            val list = dao.getAvailableEpgDates(uid)
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * A null epgChannelId is passed straight through to the DAO.
     */
    fun getEPGById(epgChannelId: String?, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val uid = connectionModel.uid
            val list = dao.getEPGById(uid, epgChannelId)
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * Suspends the caller until the list returns, so coroutine code can use the result in line.
     * Exceptions from the DAO propagate to the caller, while the launch-based methods leave
     * failures to the scope.
     */
    suspend fun getEPGByIdThreadBlocking(epgChannelId: String?): List<EPGModelDescription> {
        return withContext(Dispatchers.IO) {
            val dao = psDatabase.xstreamUserInfoDao()
            val uid = connectionModel.uid
            // Non-blocking call on a background thread
          dao.getEPGById(uid, epgChannelId)
        }
    }

    @Suppress("Unused")
    fun isEpgAvailable(
        epgChannelId: String?,
        startTime: Long,
        onDbOperation: (EPGModelDescription?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            // No uid is passed, so matches are not limited to this connection, and a null result
            // reaches the callback as is.
            val single = dao.isEpgAvailable(epgChannelId, startTime)
            launchOnMain { onDbOperation(single) }
        }
    }



    /**
     * start and end are forwarded unchanged, so the DAO decides how the range bounds are treated.
     */
    fun getEPGByIdUsingTime(
        epgChannelId: String?,
        start: Long,
        end: Long,
        onDbOperation: (List<EPGModelDescription>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val list =
                dao.getEPGByIdUsingTime(epgChannelId, start, end)
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * The count covers only connectionModel.uid.
     */
    fun getEpgChannelCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val uid = connectionModel.uid
            val countNumber= dao.getEpgChannelCount(uid)
            launchOnMain { onDbOperation(countNumber) }
        }
    }


    /**
     * The callback takes a non-null type, and the DAO's result is handed over without a null
     * check.
     */
    fun getLastInsertedModel(onDbOperation: (EPGModelDescription) -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            val data = dao.getLastInsertedModel()
            launchOnMain { onDbOperation(data) }
        }
    }


    fun insert(description: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            dao.insert(description)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * A null or empty list is forwarded to the DAO unchanged.
     */
    fun insert(list: List<EPGModelDescription>?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            dao.insert(list)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * The callback gets no result, so it cannot tell whether any row changed.
     */
    fun update(description: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            val dao = psDatabase.xstreamUserInfoDao()
            dao.update(description)
            launchOnMain { onDbOperation() }
        }
    }
}
