package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.dao.ConnectionInfoDaoImpl
import app.dao.UpdateLoginTypeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginActivateCoroutine(private val request: PSLoginRequest, private val m3uUrl: String) {
    suspend operator fun invoke() {
        // The cast exposes db for CoroutinesRoom.execute. Any other DAO implementation throws
        // ClassCastException.
        val connectionInfoDao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        CoroutinesRoom.execute(connectionInfoDao.db, true, UpdateLoginTypeTask(connectionInfoDao, PSLoginType.ACTIVATE_DEVICE))
        // The login type update has finished before the error handler runs on Main.
        withContext(Dispatchers.Main) {
            LoginErrorCoroutine2(request, m3uUrl).invoke()
        }
    }
}
