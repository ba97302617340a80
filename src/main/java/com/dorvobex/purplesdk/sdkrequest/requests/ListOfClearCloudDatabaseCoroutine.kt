package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkutils.PSLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Builds the concurrent cleanup jobs that clear cached data for every locally saved connection.
 */
internal class ListOfClearCloudDatabaseCoroutine(private val request: PSDbRequest) {
    /**
     * Every task is started at once on scope, with no ordering between them. Nothing here waits,
     * so the caller must await the returned list.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<Deferred<Unit?>> {
        val loginTypes = listOf(PSLoginType.ACTIVATE_DEVICE, PSLoginType.LOGIN_WITH_CODE)
        val connectionInfoDao = request.psDatabase.connectionInfoDao()
        // A null result is treated as no connections.
        val connections = connectionInfoDao.getConnections() ?: emptyList()
        // These may repeat uids already in connections. For example, [1, 2] plus [2, 3] gives
        // localIds [1, 2, 3].
        val loginTypeConnections = connectionInfoDao.getConnectionsByLoginTypes(loginTypes)
        // uids of all locally saved connections, each listed once
        val localIds = (connections + (loginTypeConnections ?: emptyList()))
                .distinctBy { it.uid }
                .map { it.uid }
        PSLogger.d("listOfClearCloudDatabase: localIds.size=" + localIds.size + ", localIds=" + localIds, "DB")
        // Tasks that take no ids run alongside the id-based deletes.
        return listOf(
                scope.async { ClearDatabaseCoroutine(request).invoke() },
                scope.async { DeleteListCoroutine(request, localIds).invoke() },
                scope.async { ReplaceListRequest(request, localIds).invoke() },
                scope.async { UpdateListCoroutine(request, localIds).invoke() },
                scope.async { SaveDbListContinuation(request, localIds).invoke() },
                scope.async { SaveEntriesRequest(request, localIds).invoke() },
                scope.async { ClearDatabaseCoroutine2(request).invoke() },
                scope.async { DeleteConnectionsCoroutine(request, localIds).invoke() },
                scope.async { UpdateListInDatabase(request, localIds).invoke() },
                scope.async { ClearPlaylistTable(request).invoke() },
                scope.async { RemoveListCoroutine2(request, localIds).invoke() },
                scope.async { RemoveEntriesFromDatabase(request, localIds).invoke() },
                scope.async { SyncListInDatabase(request, localIds).invoke() },
                scope.async { InsertListRequest(request, localIds).invoke() },
                scope.async { SaveListCoroutine(request, localIds).invoke() },
                scope.async { DeleteEntriesCoroutine(request, localIds).invoke() }
        )
    }
}
