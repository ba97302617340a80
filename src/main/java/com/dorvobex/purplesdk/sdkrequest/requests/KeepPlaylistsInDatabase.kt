/*
 * Launches sixteen coroutines in the caller's scope at once, none waiting on another, and returns
 * their Jobs without joining them, so the caller decides whether to await completion. Every step
 * that takes IDs receives the same localIds list, while ClearTableCoroutine,
 * profileTransactionRequest, clearAllRequest and RunInTransactionRequest get none.
 */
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
    // Connections with these login types are kept whether or not they are orphans.
    val loginTypesToKeep = listOf(PSLoginType.ACTIVATE_DEVICE, PSLoginType.LOGIN_WITH_CODE)
    val connectionInfoDao = psDatabase.connectionInfoDao()
    // orEmpty turns a null DAO result into an empty list, so when neither query matches, localIds
    // is empty.
    val orphanModels = connectionInfoDao.getOrphanConnections().orEmpty()
    val tvCodeModels = connectionInfoDao.getConnectionsByLoginTypes(loginTypesToKeep).orEmpty()
    // A connection returned by both queries appears once, because associateBy keeps the last model
    // per uid. For example, uids [3, 5] and [5, 7] give [3, 5, 7].
    val mergedById = (orphanModels + tvCodeModels).associateBy { it.uid }
    val localIds = mergedById.values.map { it.uid }
    PSLogger.d("listOfKeepPlaylistDatabase: localIds.size=${localIds.size}, localIds=$localIds", "DB")

    // Each launch is scheduled right away, so the tasks interleave on the scope's dispatcher, and
    // a failure in one is handled however the scope handles child failures.
    return listOf(
        scope.launch {
            ClearTableCoroutine(this@keepPlaylistsInDatabase).invoke()
        },
        scope.launch {
            // Only a refresh keeps the profiles of these UIDs. Otherwise every profile is cleared.
            if (isRefresh) {
                saveListRequest(this@keepPlaylistsInDatabase, localIds)
            } else {
                profileTransactionRequest(this@keepPlaylistsInDatabase)
            }
        },
        scope.launch {
            DeleteByListCoroutine(this@keepPlaylistsInDatabase, localIds).invoke()
        },
        scope.launch {
            saveListToDatabase(localIds)
        },
        scope.launch {
            UpdateEntriesRequest(this@keepPlaylistsInDatabase, localIds).execute()
        },
        scope.launch {
            resetDatabaseTransaction(localIds)
        },
        scope.launch {
            clearAllRequest(this@keepPlaylistsInDatabase)
        },
        scope.launch {
            deleteListFromDatabase(localIds)
        },
        scope.launch {
            removeListCoroutine(localIds)
        },
        scope.launch {
            RunInTransactionRequest(this@keepPlaylistsInDatabase).execute()
        },
        scope.launch {
            updateListRequest(this@keepPlaylistsInDatabase, localIds)
        },
        scope.launch {
            removePlaylistEntries(localIds)
        },
        scope.launch {
            deleteListRequest(this@keepPlaylistsInDatabase, localIds)
        },
        scope.launch {
            InsertEntriesRequest(this@keepPlaylistsInDatabase, localIds).execute()
        },
        scope.launch {
            replaceListInDatabase(localIds)
        },
        scope.launch {
            deleteListEntriesFromDatabase(localIds)
        }
    )
}
