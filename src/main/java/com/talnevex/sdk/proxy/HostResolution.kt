package com.talnevex.sdk.proxy

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Result of resolving a hostname. Private or local addresses are reported as blocked.
 */
internal sealed class HostResolution {
    data class Allowed(val address: InetAddress) : HostResolution()
    /**
     * Keeps both the requested name and the address it resolved to.
     */
    data class Blocked(val host: String, val address: InetAddress) : HostResolution()
    /**
     * The name could not be resolved, so no address is available.
     */
    data class Unresolved(val cause: UnknownHostException) : HostResolution()
}
