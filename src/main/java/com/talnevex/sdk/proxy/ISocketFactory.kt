package com.talnevex.sdk.proxy

import java.net.Socket

/**
 * Makes the unconnected socket a TunneledSession opens towards the target host.
 */
interface ISocketFactory {
    fun createSocket(): Socket
}

class DefaultSocketFactory : ISocketFactory {
    override fun createSocket(): Socket = Socket()
}
