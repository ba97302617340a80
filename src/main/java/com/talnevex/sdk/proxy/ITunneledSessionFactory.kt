package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Factory interface to create a TunneledSession from a session request.
 */
interface ITunneledSessionFactory {
    /**
     * sessionId is a Short to match the 16-bit session field of the frame header. slotIndex
     * defaults to 0.
     */
    fun create(
        sessionId: Short,
        config: ProxySessionConfig,
        networkPermission: Throttler.NwPermission,
        webSocket: ProxyClient,
        sessionsScope: CoroutineScope,
        slotIndex: Int = 0,
    ): TunneledSession
}
