package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxyConfig
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.system.DeviceType
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ProxyWorker(
    private val clientInfo: ClientInfo,
    private val config: ProxyConfig,
    private val throttler: Throttler,
    private val nwInfoProvider: INetworkInfoProvider,
    private val statsProvider: ProxyStatsProvider,
    private val coScope: CoroutineScope,
    private val clientFactory: ProxyClientFactory = DefaultProxyClientFactory(),
    private val protocolFactory: IProxyProtocolFactory = DefaultProxyProtocolFactory()
) {

    companion object {
        const val TAG = "ProxyWorker"
    }

    data class ClientInfo(
        val nodeId: String,
        val productId: String,
        val distId: String,
        val hashedUserId: String?,
        val deviceType: DeviceType,
    )

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception: $e")
    }

    @Volatile
    private var started = false

    private val proxyClients = ConcurrentHashMap<String, ProxyClient>()

    // One client per configured endpoint
    init {
        config.data.endpoints.forEach { (url, areaCodes) ->
            val client = clientFactory.create(
                url,
                areaCodes,
                config.data.origin,
                config.data.pingInterval,
                clientInfo,
                nwInfoProvider,
                coScope
            )

            proxyClients[url] = client
        }
    }

    /**
     * Terminal: the map is emptied and the shared scope cancelled, so a later start() connects
     * nothing. Clients are closed first, while the scope is still active.
     */
    @Synchronized
    fun cleanup() {
        if (started) {
            proxyClients.forEach { (_, v) ->
                v.close("Cleanup")
            }

            started = false
        }

        proxyClients.clear()
        coScope.cancel(CancellationException("cleanup"))
    }

    @Synchronized
    fun start() {
        // Guards against connecting each client twice. @Synchronized makes this check and the flag
        // update atomic.
        if (started) return

        proxyClients.forEach { (_, v) ->
            val protocol = protocolFactory.create(
                v,
                throttler,
                statsListener,
                config.data.session ?: ProxySessionConfig(),
                coScope
            )

            v.connect(protocol)
        }

        started = true
    }

    @Synchronized
    fun stop() {
        if (!started) return

        proxyClients.forEach { (_, v) ->
            v.close("Stopped")
        }

        started = false
    }

    /**
     * Initialised after the init block, so the init block must not use it. start() runs only after
     * construction, when it is set.
     */
    private val statsListener = object : IStatsListener {
        override fun onSessionStats(type: SessionType, stats: SessionStats) {
            statsProvider.addStats(type, stats)
        }
    }
}
