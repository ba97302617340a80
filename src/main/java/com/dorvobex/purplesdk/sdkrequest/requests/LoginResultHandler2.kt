/*
 * Parses a login response JSON string and copies fields from its data object onto the current
 * connection. The connection is then stored through connectionInfoDao, by upsert when the
 * configurations carry a playlist id and through ConnectionUpserter otherwise. addCloudSuccess
 * runs whether parsing and storing succeed or throw, so the caller is notified either way.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PsConfigurations
import app.dao.ConnectionUpserter
import org.json.JSONObject

suspend fun loginResultHandler2(
    value: Any?,
    request: PSLoginRequest,
    successCallback: PsConfigurations
) {
    try {
        // A value that is not a String throws ClassCastException, and invalid JSON throws
        // JSONException; both are caught below.
        val result = JSONObject(value as String)
        val infoJson = result.optJSONObject("data")
        val connectionInfo = request.psData.connection

        if (infoJson != null) {
            connectionInfo.userId = infoJson.optString("user_id")
            connectionInfo.playlistName = infoJson.optString("playlist_name")
            connectionInfo.userPlaylistType = infoJson.optString("type")
            connectionInfo.resellerCode = infoJson.optString("reseller_code")
            // optString gives an empty string for a missing key, and a missing id becomes the
            // string "0".
            connectionInfo.playlistId = infoJson.optInt("id", 0).toString()
            connectionInfo.local = false
        }

        // With a known playlist id the connection is upserted, otherwise saved as it is
        val playlistId = successCallback.playlistId
        if (playlistId != null) {
            connectionInfo.playlistId = playlistId
            request.psDatabase.connectionInfoDao().upsertConnection(connectionInfo, true)
        } else {
            ConnectionUpserter.saveConnection(
                request.psDatabase.connectionInfoDao(),
                connectionInfo
            )
        }
        request.addCloudSuccess(successCallback)
    } catch (e: Exception) {
        e.localizedMessage
        request.addCloudSuccess(successCallback)
    }
}
