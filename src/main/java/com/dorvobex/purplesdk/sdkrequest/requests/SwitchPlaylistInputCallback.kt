/*
 * Handles the input-stream reply during a playlist switch by saving the M3U playlist, and reports
 * errors; other callbacks are ignored. Success goes through SwitchPlaylistSuccessNotifier.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.launch
import app.epg.saveM3uPlaylist
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkutils.PSLogger
import app.config.PsConfigurations
import app.data.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import java.io.InputStream

internal class SwitchPlaylistInputCallback(
    private val request: PSSwitchPlaylistRequest,
    private val builder: PsConfigurations,
    private val connection: ConnectionInfoModel
) : SdkCallback {

    override fun onSdkResponseInInputStream(responseBody: InputStream) {

        // Launched on the repository's scope, so this returns before saving ends; the second
        // argument is true only when playlistId is null.
        request.psAuthData.scope.launch {
            saveM3uPlaylist(
                builder,
                builder.playlistId == null,
                request.psAuthData,
                false,
                connection.uid,
                SwitchPlaylistSuccessNotifier(request)
            )
        }

    }

    override fun onSdkToken(token: String) { }

    override fun onSdkError(throwable: Throwable) {
        PSLogger.e(throwable.message.orEmpty(), "PSSwitchPlaylistRequest", throwable)
        // Every error here uses code 1; nothing is dispatched without an error listener.
        request.hErrorListener?.let { ErrorDispatcher.dispatch(throwable, 1, it) }
    }

    override fun onSdkResponse(obj: Any?) { }

    override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) { }
    override fun onSdkVpnResponse(vpnModel: VpnModel) { }

    override fun onSdkResponseWithDns(obj: Any?, dnsModel: DnsInfoModel) { }
}
