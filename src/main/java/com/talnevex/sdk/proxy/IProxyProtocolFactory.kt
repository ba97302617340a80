package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the protocol that serves the frames of one proxy client.
 */
internal interface IProxyProtocolFactory {
    fun create(
        client: ProxyClient,
        throttler: Throttler,
        statsListener: IStatsListener,
        config: ProxySessionConfig,
        coScope: CoroutineScope,
    ): ProxyProtocol
}

internal class DefaultProxyProtocolFactory : IProxyProtocolFactory {
    override fun create(
        client: ProxyClient,
        throttler: Throttler,
        statsListener: IStatsListener,
        config: ProxySessionConfig,
        coScope: CoroutineScope,
    ): ProxyProtocol = ProxyProtocol(client, throttler, statsListener, config, coScope)
}
