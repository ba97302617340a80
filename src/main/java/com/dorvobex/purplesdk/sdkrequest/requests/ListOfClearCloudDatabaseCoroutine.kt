/*
 * Collects the uids of the saved connections and starts sixteen cleanup jobs over them in the
 * caller's scope. It returns their Deferreds without waiting for them. The uids come from two DAO
 * queries: all connections, and those whose login type is ACTIVATE_DEVICE or LOGIN_WITH_CODE. The
 * two results are merged and deduplicated by uid. Nothing in this code fixes the order of the
 * jobs, and the caller decides when to await them.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkutils.PSLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class ListOfClearCloudDatabaseCoroutine(private val request: PSDbRequest) {
    suspend operator fun invoke(scope: CoroutineScope): List<Deferred<Unit>> {
        val loginTypes = listOf(PSLoginType.ACTIVATE_DEVICE, PSLoginType.LOGIN_WITH_CODE)
        val connectionInfoDao = request.psDatabase.connectionInfoDao()
        val connections = connectionInfoDao.getAllConnections()
        // This may return null, which counts as no rows; e.g. all-connection uids [1, 2] and
        // login-type uids [2, 3] give localIds [1, 2, 3].
        val loginTypeConnections = connectionInfoDao.getConnectionsByLoginTypes(loginTypes)
        // uids of all locally saved connections, each listed once
        val localIds = (connections + (loginTypeConnections ?: emptyList()))
                .distinctBy { it.uid }
                .map { it.uid }
        PSLogger.d("listOfClearCloudDatabase: localIds.size=" + localIds.size + ", localIds=" + localIds, "DB")
        // localIds is fixed before any job starts, so DeleteConnectionsCoroutine removing
        // connection rows cannot change the ids the other jobs get.
        return listOf(
                scope.async { request.clearDatabaseCoroutine() },
                scope.async { request.deleteListCoroutine(localIds) },
                scope.async { replaceListRequest(request, localIds) },
                scope.async { UpdateListCoroutine(request, localIds).invoke() },
                scope.async { request.saveDbList(localIds) },
                scope.async { SaveEntriesRequest(request, localIds).execute() },
                scope.async { ClearDatabaseCoroutine2(request).invoke() },
                scope.async { DeleteConnectionsCoroutine(request, localIds).invoke() },
                scope.async { request.updateListInDatabase(localIds) },
                scope.async { request.clearPlaylistTable() },
                scope.async { RemoveListCoroutine2(request, localIds).invoke() },
                scope.async { request.removeEntriesFromDatabase(localIds) },
                scope.async { request.syncListInDatabase(localIds) },
                scope.async { insertListRequest(request, localIds) },
                scope.async { request.saveListCoroutine(localIds) },
                scope.async { request.deleteItemsFromDatabase(localIds) }
        )
    }
}
