/*
 * Marks the current connection as an activate-device login and saves it through the connection
 * DAO. It then runs LoginErrorCoroutine2 for m3uUrl on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginActivateCoroutine(private val request: PSLoginRequest, private val m3uUrl: String) {
    suspend operator fun invoke() {
        request.psData.connection.loginType = PSLoginType.ACTIVATE_DEVICE
        request.psDatabase.connectionInfoDao().updateConnection(request.psData.connection)
        // withContext suspends until that block completes, so invoke returns only afterwards.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LoginErrorCoroutine2(request, m3uUrl, null) as suspend CoroutineScope.() -> Unit)
    }
}
