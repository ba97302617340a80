/*
 * Stores the given connection model in preferences first, then updates its database row, so both
 * hold the same model.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun PSSwitchPlaylistRequest.saveConnectionModelRequest(connectionInfoModel: ConnectionInfoModel) {
    PSPrefs.setConnectionModel(connectionInfoModel)
    psDatabase.connectionInfoDao().apply {
        this.updateConnection(connectionInfoModel)
    }
}
