package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.activateDeviceLoginCoroutine() {
    // Stores the login type on the current connection's row, then notifies on the main thread.
    psData.connection.loginType = PSLoginType.ACTIVATE_DEVICE
    psDatabase.connectionInfoDao().updateConnection(psData.connection)
    // Runs only after the update completes, so a failed write throws and skips the callback.
    withContext(Dispatchers.Main) {
        hSuccessListener?.invoke(1)
    }
}
