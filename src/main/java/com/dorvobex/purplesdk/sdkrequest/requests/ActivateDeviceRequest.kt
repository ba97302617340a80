/*
 * Marks the active connection as a device-activation login, saves it, then runs URL validation on
 * the IO dispatcher and suspends until it ends.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PSLoginRequest.activateDeviceRequest(loginType: String?) {
    psData.connection.loginType = PSLoginType.ACTIVATE_DEVICE
    // Saved before validation starts, so the stored row already has the new type.
    psDatabase.connectionInfoDao().updateConnection(psData.connection)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, UrlValidationCoroutine(this@activateDeviceRequest, loginType, null) as suspend CoroutineScope.() -> Unit)
}
