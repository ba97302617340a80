package com.talnevex.sdk.proxy

/**
 * The 16-bit type code of a frame sent back to the proxy server for a session. Ok answers a
 * connect and carries host data; End reports that the host closed its side.
 */
enum class WsResponseType(val value: Int) {
    WsResponseOk(0),
    WsResponseEnd(1),
    WsResponseGenericFailure(2),
    WsResponseConnectFailureDns(3),
    WsResponseConnectFailureRoute(4),
    WsResponseConnectFailurePort(5),
    WsResponseConnectFailureTimeout(6),
    WsResponseConnectFailureRefused(7),
    WsResponseConnectFailureUnknown(8),
    WsResponseTunnelFailureUnknown(9),
    WsResponseTunnelReadTimeout(10),
}
