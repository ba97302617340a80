package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs

/**
 * The in-memory model, the database row and the prefs all get the new URL before the callback runs
 * on main.
 */
suspend fun PSDbRequest.updateDomainUrlRequest(url: String, callback: () -> Unit) {
    psData.connectionModel.apply {
        domainUrl = url
    }
    val connectionInfoDao = psDatabase.connectionInfoDao()
    connectionInfoDao.updateDomainUrl(
        psData.connectionModel.uid,
        domainUrl = url
    )
    PSPrefs.setConnectionModel(psData.connectionModel)
    launchOnMain(SuspendActionRunner(callback))
}
