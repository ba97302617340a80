/*
 * Completes a reseller code login whose reply comes with a DnsInfoModel. onSdkResponseWithDns
 * marks the builder as LOGIN_WITH_CODE, sets the ONESTREAM playlist type for ONE_STREAM DNS auth
 * and derives baseUrl from the DNS post URL. It then calls saveConnection inline with a
 * DnsUrlLoginResultHandler holding the reseller code and DNS info. onSdkToken stores tokens on the
 * same builder; expired accounts are dispatched with code 4 and other errors with 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

/**
 * Like SdkLoginCallback and unlike the other callbacks here, the builder comes before the request
 * in the constructor, so positional calls must keep that order.
 */
internal class ResellerLoginCallback(
    private val builder: PsConfigurations,
    private val request: PSLoginRequest,
    private val resellerCode: String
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

    override fun onSdkResponse(response: Any?) {}

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
        // Login type, playlist type and base URL are all set before saveConnection reads the
        // builder. DNS auth types other than ONE_STREAM keep the existing playlistType.
        builder.psLoginType = PSLoginType.LOGIN_WITH_CODE
        if (builder.dnsAuthType == PSDnsAuthType.ONE_STREAM) {
            builder.playlistType = PSPlaylistType.ONESTREAM
        }

        // Strip the API endpoint paths to keep only the server's base URL
        var baseUrl = dnsInfoModel.postUrl
        // replace drops each occurrence anywhere in the string, not just a suffix: a postUrl of
        // <server>/player_api.php becomes <server>, and one containing neither path is kept as is.
        baseUrl = baseUrl.replace("/player_api.php", "")
        baseUrl = baseUrl.replace("/play/b2c/v1/auth", "")
        builder.baseUrl = baseUrl

        request.psAuthData.saveConnection(
            response, builder, builder.updatePlaylist,
            builder.playlistId, builder.uid, null,
            DnsUrlLoginResultHandler(request, resellerCode, builder, dnsInfoModel)
        )
    }

    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
