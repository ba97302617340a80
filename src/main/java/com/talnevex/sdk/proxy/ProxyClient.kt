package com.talnevex.sdk.proxy

/**
 * One connection to a proxy server endpoint. Frames from the server go to the protocol handed to
 * connect; sessions answer through send.
 */
interface ProxyClient {
    /** Names the connection in logs. */
    val id: String

    fun connect(protocol: ProxyProtocol)

    /** Returns the number of bytes queued for sending, 0 when the connection is down. */
    fun send(data: ByteArray): Int

    fun close(reason: String)
}
