package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdknums.PSLoginType
import dao.ConnectionDaoImpl
import app.dao.UpdateLoginTypeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.activateDeviceLoginCoroutine() {
    val connectionDao = psDatabase.connectionDao() as ConnectionDaoImpl
    // Stores the login type in a transaction, then notifies on the main thread.
    CoroutinesRoom.execute(connectionDao.db, true, UpdateLoginTypeTask(connectionDao, PSLoginType.ACTIVATE_DEVICE))
    // Runs only after the transaction completes, so a failed write throws and skips the callback.
    withContext(Dispatchers.Main) {
        onDeviceFetchSuccess()
    }
}
