package com.talnevex.sdk.proxy

/**
 * Connect reports whether a host connection could be opened; Tunnel reports a finished session
 * with its traffic.
 */
enum class SessionType {
    Connect,
    Tunnel,
}
