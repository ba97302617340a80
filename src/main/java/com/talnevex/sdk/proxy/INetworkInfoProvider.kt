package com.talnevex.sdk.proxy

/**
 * Tells the proxy client the current network type; sent to the proxy server on each connect.
 */
interface INetworkInfoProvider {
    fun getNetworkType(): String
}
