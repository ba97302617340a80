package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import dao.ConnectionDaoImpl
import app.dao.UpdateLoginTypeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.loginErrorCoroutine(exception: Throwable) {
    val connectionDao = psDatabase.connectionDao() as ConnectionDaoImpl
    // Stores the login type in a transaction, then reports the error on the main thread.
    CoroutinesRoom.execute(connectionDao.db, true, UpdateLoginTypeTask(connectionDao, PSLoginType.ACTIVATE_DEVICE))
    // The error is reported only after the login type write succeeds; if that write throws, it
    // reaches the caller instead.
    withContext(Dispatchers.Main) {
        onDeviceFetchError(PSCloudError(exception, 1, exception.message))
    }
}
