/*
 * Receives a login verification response and runs the parsing on psAuthData's coroutine scope
 * instead of in the calling method. Apart from the class name, its code matches
 * LoginStateCallback, so a change to one flow's parsing or error code is not picked up by the
 * other.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.launch
import app.epg.PlaylistParseJob
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

/**
 * Passes a login verification response, with the builder, to PlaylistParseJob, and the
 * result goes to LoginVerificationResultHandler. Every error, expired accounts included, is
 * dispatched with code 1.
 */
internal class LoginVerificationCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorDispatcher.dispatch(t, 1, it)
        }
    }

    override fun onSdkResponse(response: Any?) {
        // Launching means onSdkResponse returns before PlaylistParseJob has run, and each response
        // gets its own job and handler sharing one builder object.
        request.psAuthData.scope.launch {
            PlaylistParseJob(
                response, builder, request.psAuthData,
                LoginVerificationResultHandler(request, builder)
            ).run()
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
