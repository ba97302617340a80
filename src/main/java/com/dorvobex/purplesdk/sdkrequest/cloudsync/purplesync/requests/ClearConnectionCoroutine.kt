package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

internal suspend fun PUPlaylistRequest.ClearConnectionCoroutine(
    connectionId: Long, playlistId: String
) {
    // Clears the stored connection and then its profiles. The notification carries the result of
    // the connection clear.
    val cleared = psDatabase.connectionInfoDao().clearConnectionInTransaction(connectionId, playlistId)
    psDatabase.userProfileDao().clearProfileInTransaction(connectionId)
    // The in-memory connection is reset only if both uid and playlist id match.
    if (PurpleSDK.connection?.uid == connectionId && PurpleSDK.connection?.playlistId.toString() == playlistId.toString()) PurpleSDK.connection =
        ConnectionInfoModel()
    launchOnMain(NotifyPlaylistSuccessCoroutine(this, cleared))
}
