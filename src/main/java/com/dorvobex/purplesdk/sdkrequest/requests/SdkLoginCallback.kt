/*
 * Handles a login response by aligning the builder's playlistType with its psLoginType. It then
 * calls saveConnection inline with the builder's updatePlaylist, playlistId and uid, and a
 * CloudSyncPlaylistCallback takes the result. onSdkToken stores each token on that builder. Errors
 * split into code 4 for an expired account and code 1 otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

/**
 * Takes the builder before the request, the same order as ResellerLoginCallback and the reverse of
 * the other callbacks here.
 */
internal class SdkLoginCallback(
    private val builder: PsConfigurations,
    private val request: PSLoginRequest
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        if (t is AccountExpiredException) {
            request.hErrorListener?.let {
                ErrorDispatcher.dispatch(t, 4, it)
            }
        } else {
            request.hErrorListener?.let {
                ErrorDispatcher.dispatch(t, 1, it)
            }
        }
    }

    override fun onSdkResponse(response: Any?) {
        // The playlist type is set before saveConnection receives the builder. Other login
        // types leave playlistType unchanged.
        when {
            // Example: PSLoginType.XSTREAM maps to PSPlaylistType.XSTREAM and ONESTREAM to
            // PSPlaylistType.ONESTREAM; the two enums are distinct types, matched here by name
            // only.
            builder.psLoginType == PSLoginType.XSTREAM ->
                builder.playlistType = PSPlaylistType.XSTREAM
            builder.psLoginType == PSLoginType.ONESTREAM ->
                builder.playlistType = PSPlaylistType.ONESTREAM
        }

        request.psAuthData.saveConnection(
            response, builder, builder.updatePlaylist,
            builder.playlistId, builder.uid, null,
            CloudSyncPlaylistCallback(builder, request)
        )
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Each token overwrites the previous one on builder.token.
     */
    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
