package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.macKeyLoginCoroutine() {
    // Stores the login type on the current connection's row, then reports the rejected key (code 0)
    // on the main thread.
    psData.connection.loginType = PSLoginType.MAC_KEY
    psDatabase.connectionInfoDao().updateConnection(psData.connection)
    // Runs only after the update completes, so a failed write throws and skips the callback.
    withContext(Dispatchers.Main) {
        hErrorListener?.let { ErrorDispatcher.dispatch(null, 0, it) }
    }
}
