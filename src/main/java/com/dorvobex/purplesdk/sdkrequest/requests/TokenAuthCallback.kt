/*
 * Runs a token authentication response through JsonParseCallback on psAuthData's coroutine scope.
 * The builder is not given to the parser and reaches only the LoginSuccessCodeHandler that
 * receives its result.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.launch
import app.epg.JsonParseCallback
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

/**
 * Sends a token authentication response to JsonParseCallback, with the result going to
 * LoginSuccessCodeHandler. Every error, expired accounts included, uses code 1.
 */
internal class TokenAuthCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorDispatcher.dispatch(t, 1, it)
        }
    }

    override fun onSdkResponse(response: Any?) {
        // Launched, so onSdkResponse returns before parsing; each response gets a new parser and
        // handler.
        request.psAuthData.scope.launch {
            JsonParseCallback(
                response,
                LoginSuccessCodeHandler(request, builder)
            ).run()
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Tokens delivered here are not stored, unlike in DnsSelectedLoginCallback,
     * ResellerLoginCallback and SdkLoginCallback, which write builder.token.
     */
    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
