package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs

internal class SaveLoginCoroutine(
        private val request: PSDbRequest,
        private val url: String,
        private val username: String,
        private val password: String,
        private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // The in-memory connection is updated first, so the prefs model saved below holds the new
        // url and credentials.
        request.psData.connection.domainUrl = url
        request.psData.connection.username = username
        request.psData.connection.password = password
        // The row of the current connection's uid gets the new url and credentials.
        request.psDatabase.connectionInfoDao().updateConnection(request.psData.connection)
        PSPrefs.setConnectionModel(request.psData.connection)
        // This runs only after both the update and the prefs write have completed.
        launchOnMain { onSuccess.invoke() }
    }
}
