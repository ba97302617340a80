package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun PSLoginRequest.syncPlaylistIdRequest(configurations: PsConfigurations) {
    val connectionInfoModel = psData.connection
    // Without a playlist id the model is saved unchanged; otherwise the id is copied into it
    // first.
    if (configurations.playlistId == null) {
        psDatabase.connectionInfoDao().apply {
            saveConnection(connectionInfoModel)
        }
    } else {
        connectionInfoModel.apply {
            playlistId = configurations.playlistId!!
        }
        val connectionInfoDao = psDatabase.connectionInfoDao()
        connectionInfoDao.saveConnectionInTransaction(
            connectionInfoModel,
            configurations.uid,
            true
        )
    }
    // Cloud success runs on main after either save path.
    launchOnMain(
        CloudSuccessCoroutine(
            this@syncPlaylistIdRequest, configurations
        )
    )
}
