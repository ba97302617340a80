package com.talnevex.sdk.proxy

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Resolves a host and blocks private or local targets.
 */
internal class HostResolver {
    fun resolve(host: String): HostResolution {
        val address = try {
            // Only a single address is checked, even when the name has several.
            InetAddress.getByName(host)
        } catch (e: UnknownHostException) {
            return HostResolution.Unresolved(e)
        }

        return if (isPrivateAddress(address)) {
            HostResolution.Blocked(host, address)
        } else {
            HostResolution.Allowed(address)
        }
    }

    companion object {
        private fun isPrivateAddress(address: InetAddress): Boolean {
            // Loopback, link-local and wildcard addresses are blocked for both IPv4 and IPv6.
            if (address.isLoopbackAddress || address.isLinkLocalAddress || address.isAnyLocalAddress) {
                return true
            }

            val b = address.address
            return when (address) {
                is Inet4Address -> {
                    // Bytes are signed in Kotlin, so they are masked to read 0..255.
                    val b0 = b[0].toInt() and 0xFF
                    val b1 = b[1].toInt() and 0xFF
                    // Covers 10/8, 172.16/12, 192.168/16, 169.254/16 and 100.64/10.
                    b0 == 10 ||
                        (b0 == 172 && b1 in 16..31) ||
                        (b0 == 192 && b1 == 168) ||
                        (b0 == 169 && b1 == 254) ||
                        (b0 == 100 && b1 in 64..127) // 100.64.0.0/10 carrier-grade NAT
                }
                is Inet6Address -> {
                    val b0 = b[0].toInt() and 0xFF
                    b0 == 0xFC || b0 == 0xFD // fc00::/7 unique-local
                }
                else -> false
            }
        }
    }
}
