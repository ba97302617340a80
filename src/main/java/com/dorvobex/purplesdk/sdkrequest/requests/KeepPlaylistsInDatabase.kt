package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkutils.PSLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects the UIDs of the connections to keep when clearing the local database (those returned by
 * [getOrphanConnections] and those with [PSLoginType.ACTIVATE_DEVICE] or [PSLoginType.LOGIN_WITH_CODE])
 * and launches the per-table cleanup jobs with them.
 */
suspend fun PSDbRequest.keepPlaylistsInDatabase(scope: CoroutineScope, isRefresh: Boolean): List<Job> {
    val loginTypesToKeep = listOf(PSLoginType.ACTIVATE_DEVICE, PSLoginType.LOGIN_WITH_CODE)
    val connectionInfoDao = psDatabase.connectionInfoDao()
    // orEmpty turns a null DAO result into no connections instead of failing.
    val orphanModels = connectionInfoDao.getOrphanConnections().orEmpty()
    val tvCodeModels = connectionInfoDao.getConnectionsByLoginTypes(loginTypesToKeep).orEmpty()
    // associateBy keeps one model per uid, so a connection that is both orphaned and a code login
    // counts once.
    val mergedById = (orphanModels + tvCodeModels).associateBy { it.uid }
    // Orphans [1,2] plus code logins [2,3] give localIds [1,2,3], in first-seen order.
    val localIds = mergedById.values.map { it.uid }
    PSLogger.d("listOfKeepPlaylistDatabase: localIds.size=${localIds.size}, localIds=$localIds", "DB")

    // Every job starts immediately and they run concurrently with no ordering between them.
    // Callers must join the returned jobs to wait for completion.
    return listOf(
        scope.launch {
            clearTableCoroutine()
        },
        scope.launch {
            // Only a refresh saves the UIDs here. Otherwise observeDatabaseRequest runs without
            // the list.
            if (isRefresh) {
                saveListRequest(localIds)
            } else {
                observeDatabaseRequest()
            }
        },
        scope.launch {
            deleteByListCoroutine(localIds)
        },
        scope.launch {
            saveListToDatabase(localIds)
        },
        scope.launch {
            updateEntriesRequest(localIds)
        },
        scope.launch {
            resetDatabaseTransaction()
        },
        scope.launch {
            clearAllRequest()
        },
        scope.launch {
            deleteListFromDatabase(localIds)
        },
        scope.launch {
            removeListCoroutine(localIds)
        },
        scope.launch {
            runInTransactionRequest()
        },
        scope.launch {
            updateListRequest(localIds)
        },
        scope.launch {
            removePlaylistEntries(localIds)
        },
        scope.launch {
            deleteListRequest(localIds)
        },
        scope.launch {
            insertEntriesRequest(localIds)
        },
        scope.launch {
            replaceListInDatabase(localIds)
        },
        scope.launch {
            deleteListEntriesFromDatabase(localIds)
        }
    )
}
