/*
 * Saves this connection under its uid in a fixed order: it clears cached data for changed types
 * first, then stores the model in preferences and updates its database row.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun ConnectionInfoModel.saveConnectionCoroutine(playlistRequest: PSSwitchPlaylistRequest) {
    val uid = this.uid
    playlistRequest.deleteCachedDataForChangedTypes(uid)
    PSPrefs.setConnectionModel(this)
    playlistRequest.psDatabase.connectionInfoDao().updateConnection(this)
}
