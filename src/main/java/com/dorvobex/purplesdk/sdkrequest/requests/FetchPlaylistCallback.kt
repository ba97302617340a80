/*
 * Passes a fetched playlist response straight to psAuthData.saveConnection, called inline rather
 * than launched, with a LoginErrorCodeHandler for the same request and builder taking the result.
 * Every SdkCallback method other than onSdkError and onSdkResponse does nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

internal class FetchPlaylistCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations
) : SdkCallback {

    /**
     * There is no AccountExpiredException check here: every throwable goes out with code 1, and
     * only when hErrorListener is set.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorDispatcher.dispatch(t, 1, it)
        }
    }

    override fun onSdkResponse(response: Any?) {
        // updatePlaylist, playlistId and uid are left out here, so saveConnection gets their
        // defaults instead of the builder values.
        request.psAuthData.saveConnection(
            response, builder, false, null, null, null,
            LoginErrorCodeHandler(request, builder)
        )
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
