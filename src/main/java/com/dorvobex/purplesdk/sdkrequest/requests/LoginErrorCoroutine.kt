package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.loginErrorCoroutine(exception: Throwable) {
    // Stores the login type on the current connection's row, then reports the error on the main
    // thread.
    psData.connection.loginType = PSLoginType.ACTIVATE_DEVICE
    psDatabase.connectionInfoDao().updateConnection(psData.connection)
    // The error is reported only after the login type write succeeds; if that write throws, it
    // reaches the caller instead.
    withContext(Dispatchers.Main) {
        hErrorListener?.let { ErrorDispatcher.dispatch(exception, 1, it) }
    }
}
