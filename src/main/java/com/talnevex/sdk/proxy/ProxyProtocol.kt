package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.ByteString

/**
 * Serves the frames of one proxy client: a connect request opens a TunneledSession to the named
 * host (private and local addresses refused, each session counted by the throttler), data
 * requests go to the host, and a close request or the end of the host stream ends the session.
 * Sessions idle longer than the activity timeout are closed by a monitor.
 */
class ProxyProtocol internal constructor(
    private val client: ProxyClient,
    private val throttler: Throttler,
    private val statsListener: IStatsListener,
    private val config: ProxySessionConfig,
    private val coScope: CoroutineScope,
    private val sessionFactory: ITunneledSessionFactory = DefaultTunneledSessionFactory(),
    private val resolver: HostResolver = HostResolver(),
) {
    private val sessions = ConcurrentHashMap<Short, TunneledSession>()
    private var monitorJob: Job? = null

    fun onMessage(bytes: ByteString) {
        val request = decodeRequest(bytes) ?: run {
            Logger.d(TAG, "${client.id} - Invalid frame of ${bytes.size} bytes")
            return
        }
        when (request.messageType) {
            WsRequestType.WsRequestConnect -> openSession(request.sessionId, String(request.data, Charsets.UTF_8))
            WsRequestType.WsRequestData -> sessions[request.sessionId]?.writeHost(request.data)
                ?: client.send(encodeResponse(WsResponseType.WsResponseGenericFailure, request.sessionId))
            WsRequestType.WsRequestClose -> sessions.remove(request.sessionId)?.let { end(it) }
        }
    }

    private fun openSession(id: Short, target: String) {
        val host = target.substringBeforeLast(':')
        val port = target.substringAfterLast(':', "").toIntOrNull()
        if (host.isEmpty() || port == null) {
            client.send(encodeResponse(WsResponseType.WsResponseGenericFailure, id))
            return
        }
        val permission = try {
            throttler.requestNwPermission()
        } catch (e: IllegalStateException) {
            Logger.d(TAG, "${client.id} session ${id.toInt()} - ${e.message}")
            client.send(encodeResponse(WsResponseType.WsResponseGenericFailure, id))
            statsListener.onSessionStats(SessionType.Connect, SessionStats("throttled"))
            return
        }
        val session = sessionFactory.create(id, config, permission, client, coScope)
        // Listed before connecting: data that follows the connect request is queued by the session.
        sessions[id] = session
        startMonitor()
        coScope.launch(Dispatchers.IO) {
            val address = when (val resolution = resolver.resolve(host)) {
                is HostResolution.Allowed -> resolution.address
                is HostResolution.Blocked -> {
                    refuse(id, session, WsResponseType.WsResponseConnectFailureRefused, "blocked")
                    return@launch
                }
                is HostResolution.Unresolved -> {
                    refuse(id, session, WsResponseType.WsResponseConnectFailureDns, "failure")
                    return@launch
                }
            }
            if (!session.connect(address, port)) {
                sessions.remove(id, session)
                session.terminate()
                statsListener.onSessionStats(SessionType.Connect, SessionStats("failure"))
                return@launch
            }
            statsListener.onSessionStats(SessionType.Connect, SessionStats("success"))
            // Blocks until the host or the server ends the session; readHost terminates it.
            session.readHost()
            sessions.remove(id, session)
            session.disconnect()
            statsListener.onSessionStats(
                SessionType.Tunnel,
                SessionStats(if (session.isSuccess) "success" else "failure", session.wsTraffic + session.hostTraffic)
            )
        }
    }

    private fun refuse(id: Short, session: TunneledSession, type: WsResponseType, state: String) {
        sessions.remove(id, session)
        client.send(encodeResponse(type, id))
        session.terminate()
        statsListener.onSessionStats(SessionType.Connect, SessionStats(state))
    }

    private fun end(session: TunneledSession) {
        session.terminate()
        // A session still connecting has no host socket yet; terminating it is all there is to do.
        runCatching { session.disconnect() }
    }

    @Synchronized
    private fun startMonitor() {
        if (monitorJob != null) return
        monitorJob = coScope.launch {
            while (isActive) {
                delay(config.monitorInterval * 1000L)
                val now = System.currentTimeMillis()
                sessions.entries.removeAll { (_, session) ->
                    val idle = now - session.lastActivityTime > config.activityTimeout * 1000L
                    if (idle) end(session)
                    idle
                }
            }
        }
    }

    /**
     * Ends every session; called when the client's connection closes or drops.
     */
    @Synchronized
    fun close() {
        monitorJob?.cancel()
        monitorJob = null
        sessions.values.forEach { end(it) }
        sessions.clear()
    }

    companion object {
        private const val TAG = "ProxyProtocol"
    }
}

internal class DefaultTunneledSessionFactory : ITunneledSessionFactory {
    override fun create(
        sessionId: Short,
        config: ProxySessionConfig,
        networkPermission: Throttler.NwPermission,
        webSocket: ProxyClient,
        sessionsScope: CoroutineScope,
        slotIndex: Int,
    ): TunneledSession = TunneledSession(sessionId, config, networkPermission, webSocket, sessionsScope)
}
