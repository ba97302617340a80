package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import app.dao.ConnectionInfoDaoImpl
import database.InsertConnectionTask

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
        val connectionInfoDao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // The uid comes from the current connection, so the inserted row keeps that id.
        val uid = request.psData.connection.uid
        CoroutinesRoom.execute(connectionInfoDao.db, true, InsertConnectionTask(connectionInfoDao, url, username, password, uid))
        PSPrefs.setConnectionModel(request.psData.connection)
        // This runs only after both the insert and the prefs write have completed.
        launchOnMain { onSuccess.invoke() }
    }
}
