/*
 * Turns an SDK response into a device-code activation login. It reads an ip from the response,
 * then calls activateDeviceLogin on the given PSLoginRequest with that ip, the stored builder,
 * deviceCode and appName, plus the builder's macKey. A response leads to that call even when no ip
 * can be read. Errors go to hErrorListener through ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import app.api.endpoints.JsonUtils
import org.json.JSONObject
import java.io.InputStream
import java.util.ArrayList

class PSLoginRequestInit6Callback(
    private val loginRequest: PSLoginRequest,
    private val builder: PsConfigurations,
    private val deviceCode: String,
    private val appName: String
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // builder.macKey is read when the response arrives, not when the callback is built, and a
        // null macKey is passed as an empty string.
        val onCallback: (String?) -> Unit = { ip ->
            loginRequest.activateDeviceLogin(builder, ip.orEmpty(), deviceCode, appName, builder.macKey.orEmpty())
        }
        // Reads the "ip" field of a JSON string response; anything else falls back to an empty ip
        try {
            (response as? String)?.let {
                onCallback(JsonUtils.getStringOrNull(JSONObject(it), "ip"))
            } ?: onCallback("")
        } catch (e: Exception) {
            // A malformed JSON string makes JSONObject throw and ends here, so activation still
            // runs with an empty ip.
            onCallback("")
        }
    }

    override fun onSdkError(t: Throwable) {
        // The error is forwarded only when hErrorListener is set.
        loginRequest.hErrorListener?.let { onError -> ErrorDispatcher.dispatch(t, 1, onError) }
    }

    /**
     * These hooks are left empty, so other response kinds cause no login.
     */
    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
}
