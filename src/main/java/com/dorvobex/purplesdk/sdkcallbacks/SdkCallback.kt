package com.dorvobex.purplesdk.sdkcallbacks

import app.data.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

/**
 * Result of a playlist-server request (Xtream-codes, M3U, OneStream, code and device logins):
 * the parsed reply, a stream, a category list, a token, the VPN list, or the reply together with
 * the DNS it came from; or the error that ended the request. It answers a cloud request too, as
 * a DataListener.
 */
interface SdkCallback : DataListener {
    fun onSdkResponseInInputStream(inputStream: InputStream)

    fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel)

    fun onSdkCategory(categories: ArrayList<CategoryModel>)

    fun onSdkVpnResponse(vpn: VpnModel)
}
