/*
 * Completes a login for a chosen DnsModel. onSdkResponse hands the raw response and the builder's
 * updatePlaylist, playlistId and uid to psAuthData.saveConnection. The outcome of that call goes
 * to a DnsModelLoginResultHandler built from the same request, builder, DnsModel and reseller
 * code. onSdkToken writes onto that builder, and errors go to the request's error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

/**
 * selectedDns and resellerCode are never read here; they are only forwarded to each new
 * DnsModelLoginResultHandler.
 */
internal class DnsSelectedLoginCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations,
    private val selectedDns: DnsModel,
    private val resellerCode: String
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        // An AccountExpiredException is dispatched with code 4 and every other throwable with code
        // 1; with no hErrorListener set, the error is dropped.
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
        request.psAuthData.saveConnection(
            response, builder, builder.updatePlaylist,
            builder.playlistId, builder.uid, null,
            DnsModelLoginResultHandler(request, builder, selectedDns, resellerCode)
        )
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * The token is stored on the builder that saveConnection also receives.
     */
    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
