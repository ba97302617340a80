/*
 * Sets the active connection's domain URL in place, writes the connection to the database and
 * preferences, and then runs the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun PSDbRequest.updateDomainUrlRequest(url: String, callback: () -> Unit) {
    psData.connection.apply {
        domainUrl = url
    }
    val connectionInfoDao = psDatabase.connectionInfoDao()
    connectionInfoDao.updateConnection(psData.connection)
    PSPrefs.setConnectionModel(psData.connection)
    @Suppress("UNCHECKED_CAST")
    launchOnMain(SuspendActionRunner(callback, null) as suspend CoroutineScope.() -> Unit)
}
