package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.activateDeviceRequest(loginType: String?) {
    val connectionInfoDao = psDatabase.connectionInfoDao()
    // The login type is stored as activate-device before URL validation runs on the IO dispatcher.
    connectionInfoDao.updateLoginTypeInTransaction(
        PSLoginType.ACTIVATE_DEVICE
    )
    withContext(Dispatchers.IO) {
        UrlValidationCoroutine(this@activateDeviceRequest, loginType).invoke(this)
    }
}
