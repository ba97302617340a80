package com.talnevex.sdk.proxy

import com.talnevex.sdk.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Makes the client for one endpoint of the proxy configuration.
 */
internal interface ProxyClientFactory {
    fun create(
        url: String,
        areaCodes: String,
        origin: String?,
        pingInterval: Int,
        clientInfo: ProxyWorker.ClientInfo,
        nwInfoProvider: INetworkInfoProvider,
        coScope: CoroutineScope,
    ): ProxyClient
}

internal class DefaultProxyClientFactory : ProxyClientFactory {
    override fun create(
        url: String,
        areaCodes: String,
        origin: String?,
        pingInterval: Int,
        clientInfo: ProxyWorker.ClientInfo,
        nwInfoProvider: INetworkInfoProvider,
        coScope: CoroutineScope,
    ): ProxyClient = WebSocketProxyClient(url, areaCodes, origin, pingInterval, clientInfo, nwInfoProvider, coScope)
}

/**
 * A web socket to the endpoint: the node identifies itself in the handshake headers, binary
 * frames go to the protocol, and a dropped connection is opened again after a pause until close.
 */
internal class WebSocketProxyClient(
    private val url: String,
    private val areaCodes: String,
    private val origin: String?,
    pingInterval: Int,
    private val clientInfo: ProxyWorker.ClientInfo,
    private val nwInfoProvider: INetworkInfoProvider,
    private val coScope: CoroutineScope,
) : ProxyClient {
    override val id: String = url

    private val httpClient = OkHttpClient.Builder()
        .pingInterval(pingInterval.toLong(), TimeUnit.SECONDS)
        .build()

    @Volatile
    private var webSocket: WebSocket? = null

    @Volatile
    private var protocol: ProxyProtocol? = null

    private var reconnectJob: Job? = null

    @Synchronized
    override fun connect(protocol: ProxyProtocol) {
        this.protocol = protocol
        open()
    }

    @Synchronized
    private fun open() {
        val builder = Request.Builder()
            .url(url)
            .header("x-node-id", clientInfo.nodeId)
            .header("x-product-id", clientInfo.productId)
            .header("x-dist-id", clientInfo.distId)
            .header("x-device-type", clientInfo.deviceType.value)
            .header("x-network-type", nwInfoProvider.getNetworkType())
            .header("x-area-codes", areaCodes)
        clientInfo.hashedUserId?.let { builder.header("x-user-id", it) }
        origin?.let { builder.header("Origin", it) }
        webSocket = httpClient.newWebSocket(builder.build(), listener)
    }

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            protocol?.onMessage(bytes)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.d(TAG, "$id closed: $code $reason")
            dropped(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.d(TAG, "$id failed: ${t.message}")
            dropped(webSocket)
        }
    }

    /**
     * Sessions of a lost connection cannot go on; the connection is opened again unless it was
     * closed on purpose.
     */
    private fun dropped(socket: WebSocket) {
        synchronized(this) {
            if (socket !== webSocket) return
            webSocket = null
        }
        val current = protocol ?: return
        current.close()
        reconnectJob = coScope.launch {
            delay(RECONNECT_DELAY_MS)
            synchronized(this@WebSocketProxyClient) {
                if (protocol === current && webSocket == null) open()
            }
        }
    }

    override fun send(data: ByteArray): Int {
        val socket = webSocket ?: return 0
        return if (socket.send(data.toByteString())) data.size else 0
    }

    override fun close(reason: String) {
        val current: ProxyProtocol?
        val socket: WebSocket?
        synchronized(this) {
            current = protocol
            socket = webSocket
            protocol = null
            webSocket = null
            reconnectJob?.cancel()
        }
        current?.close()
        socket?.close(NORMAL_CLOSURE, reason)
    }

    companion object {
        private const val TAG = "ProxyClient"
        private const val NORMAL_CLOSURE = 1000
        private const val RECONNECT_DELAY_MS = 10_000L
    }
}
