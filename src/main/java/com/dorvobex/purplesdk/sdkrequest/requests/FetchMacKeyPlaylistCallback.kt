/*
 * Takes the reply to a MAC-key playlist request and turns it into text with
 * AutoDeleteFileInputStream.textOf. If that result is a String, a PlaylistLoginJob runs on
 * psAuthData's coroutine scope and reports to a LoginResultCallback for the same builder and
 * request. Any other result is dispatched as error code 2 with no throwable, while errors arriving
 * through onSdkError use code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.launch
import app.epg.PlaylistLoginJob
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream

internal class FetchMacKeyPlaylistCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorDispatcher.dispatch(t, 1, it)
        }
    }

    override fun onSdkResponse(response: Any?) {
        // The local response shadows the parameter; the as? cast below turns any non-String result
        // of textOf into null, which takes the error branch.
        val response = AutoDeleteFileInputStream.textOf(response)
        val responseString = response as? String

        if (responseString != null) {
            // Launched rather than run inline, so onSdkResponse returns before the job reads the
            // reply.
            request.psAuthData.scope.launch {
                // The MAC-key reply's own reader: its data object's device code, playlists and
                // expiry.
                PlaylistLoginJob(
                    request.psAuthData, responseString, LoginResultCallback(builder, request)
                ).run()
            }
        } else {
            request.hErrorListener?.let {
                ErrorDispatcher.dispatch(null, 2, it)
            }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
