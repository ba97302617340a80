/*
 * Saves the active connection, then runs AddCloudSuccessTask on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.ConnectionUpserter
import app.dao.ConnectionInfoDaoImpl
import kotlinx.coroutines.CoroutineScope
import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun PSLoginRequest.syncPlaylistIdRequest(configurations: PsConfigurations) {
    val connectionInfoModel = psData.connection
    // Without a playlist id the connection is saved through the upserter. With one, the id is set
    // on the connection, which is then saved in a transaction under the configuration's uid.
    if (configurations.playlistId == null) {
        ConnectionUpserter.saveConnection(psDatabase.connectionInfoDao(), connectionInfoModel)
    } else {
        connectionInfoModel.apply {
            playlistId = configurations.playlistId!!
        }
        val connectionInfoDao = psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        connectionInfoDao.saveConnectionInTransaction(
            connectionInfoModel,
            configurations.uid,
            true
        )
    }
    @Suppress("UNCHECKED_CAST")
    launchOnMain(AddCloudSuccessTask(this@syncPlaylistIdRequest, configurations, null) as suspend CoroutineScope.() -> Unit)
}
