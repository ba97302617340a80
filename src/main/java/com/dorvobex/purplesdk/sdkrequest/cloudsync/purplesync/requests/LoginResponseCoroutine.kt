/*
 * Parses a login response body into the connection model, saves the model, and signals the
 * request's success listener with a code picked by login type and outcome. XSTREAM and DNS_LOGIN
 * get 200 on success and 2 on any exception, while every other type gets 1 either way.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.dao.ConnectionUpserter
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoginResponseCoroutine(
    private val any: Any?, private val connectionInfoModel: ConnectionInfoModel?, private val request: PUPlaylistRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The cast throws if the response is not a String, and a malformed body makes
            // JSONObject throw; both land in the catch block.
            val data = JSONObject(any as String).optJSONObject("data")
            if (connectionInfoModel != null && data != null) {
                connectionInfoModel.userId = data.optString("user_id")
                connectionInfoModel.playlistName = data.optString("playlist_name")
                connectionInfoModel.userPlaylistType = data.optString("type")
                connectionInfoModel.resellerCode = data.optString("reseller_code")
                // The numeric id is stored as text, becoming "0" when absent.
                connectionInfoModel.playlistId = data.optInt("id", 0).toString()
                connectionInfoModel.local = false
            }
            // The model is saved even when data is missing, with its fields unchanged.
            connectionInfoModel?.let { ConnectionUpserter.saveConnection(request.psDatabase.connectionInfoDao(), it) }

            if (connectionInfoModel?.loginType == PSLoginType.XSTREAM || connectionInfoModel?.loginType == PSLoginType.DNS_LOGIN) {
                request.successListenerCall(200)
            } else {
                request.successListenerCall(1)
            }
        } catch (e: Exception) {
            e.localizedMessage
            if (connectionInfoModel?.loginType == PSLoginType.XSTREAM || connectionInfoModel?.loginType == PSLoginType.DNS_LOGIN) {
                request.successListenerCall(2)
            } else {
                request.successListenerCall(1)
            }
        }
    }
}
