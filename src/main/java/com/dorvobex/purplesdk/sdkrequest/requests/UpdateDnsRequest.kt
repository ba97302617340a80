/*
 * Overwrites all six DNS fields on the current connection, nulls included, and writes the
 * connection to the database and to PSPrefs. Both writes finish before callback is launched
 * through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun updateDnsRequest(
    request: PSDbRequest,
    liveDns: String?,
    epgDns: String?,
    movieDns: String?,
    seriesDns: String?,
    catchupDns: String?,
    sportGuideDns: String?,
    callback: () -> Unit
) {
    request.psData.connection.liveDns = liveDns
    request.psData.connection.epgDns = epgDns
    request.psData.connection.movieDns = movieDns
    request.psData.connection.seriesDns = seriesDns
    request.psData.connection.catchupDns = catchupDns
    request.psData.connection.sportGuideDns = sportGuideDns

    request.psDatabase.connectionInfoDao().updateConnection(request.psData.connection)
    PSPrefs.setConnectionModel(request.psData.connection)
    // The cast is unchecked, so InvokeActionCoroutine's fit to the block type is not verified by
    // the compiler.
    @Suppress("UNCHECKED_CAST")
    launchOnMain(InvokeActionCoroutine(callback, null) as suspend CoroutineScope.() -> Unit)
}
