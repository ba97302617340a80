package com.talnevex.sdk.proxy

/**
 * The 16-bit type code of a frame the proxy server sends. Connect carries "host:port" as UTF-8,
 * Data the bytes to write to the host; Close ends the session.
 */
enum class WsRequestType(val value: Short) {
    WsRequestConnect(1),
    WsRequestData(2),
    WsRequestClose(3),
}
