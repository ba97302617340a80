package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.utils.Logger
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.launch

class TunneledSession(
    private val id: Short,
    private val config: ProxySessionConfig,
    private val permission: Throttler.NwPermission,
    private val serverConnection: ProxyClient,
    private val coScope: CoroutineScope,
    wsTraffic: Int = 0,
    hostTraffic: Int = 0,
    isSuccess: Boolean = true,
    lastActivityTime: Long = System.currentTimeMillis(),
    private var isTerminated: AtomicBoolean = AtomicBoolean(false),
    private val socketFactory: ISocketFactory = DefaultSocketFactory()
) {
    @Volatile
    var wsTraffic: Int = wsTraffic
        private set

    @Volatile
    var hostTraffic: Int = hostTraffic
        private set

    @Volatile
    var isSuccess: Boolean = isSuccess
        private set

    @Volatile
    var lastActivityTime: Long = lastActivityTime
        private set

    private lateinit var hostConnection: Socket

    // Single writer coroutine: keeps the bytes written to the host in order.
    private val writeChannel = Channel<ByteArray>(Channel.UNLIMITED)
    private var writerJob: Job? = null

    private fun sendFailure(type: WsResponseType = WsResponseType.WsResponseGenericFailure) {
        isSuccess = false
        val failureMessage = encodeResponse(type, id)
        // Each send adds its returned count to wsTraffic, including for failure messages.
        wsTraffic += serverConnection.send(failureMessage)
    }

    private fun sendSuccess() {
        val successMessage = encodeResponse(WsResponseType.WsResponseOk, id)
        wsTraffic += serverConnection.send(successMessage)
    }

    private fun writeHostBlocking(data: ByteArray) {
        try {
            hostConnection.getOutputStream().write(data)
            hostTraffic += data.size
            lastActivityTime = System.currentTimeMillis()
        } catch (e: IOException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Failed tunneling data to host", e)
            sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
            terminate()
        }
    }

    fun connect(address: InetAddress, port: Int): Boolean {
        Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Connecting to ${address.hostAddress}:$port")

        try {
            hostConnection = socketFactory.createSocket().apply {
                // The connect timeout is also in seconds and is converted to milliseconds.
                connect(
                    InetSocketAddress(address, port),
                    config.connectTimeout * 1000
                )
            }
        } catch (e: UnknownHostException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Host cannot be resolved", e)
            sendFailure(WsResponseType.WsResponseConnectFailureDns)
            return false
        } catch (e: NoRouteToHostException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - No route to host", e)
            sendFailure(WsResponseType.WsResponseConnectFailureRoute)
            return false
        } catch (e: PortUnreachableException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Port unreachable", e)
            sendFailure(WsResponseType.WsResponseConnectFailurePort)
            return false
        } catch (e: SocketTimeoutException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Connection timeout", e)
            sendFailure(WsResponseType.WsResponseConnectFailureTimeout)
            return false
        } catch (e: ConnectException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Connection refused", e)
            sendFailure(WsResponseType.WsResponseConnectFailureRefused)
            return false
        } catch (e: Exception) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Failed establishing connection", e)
            sendFailure(WsResponseType.WsResponseConnectFailureUnknown)
            return false
        }
        // The writer starts only after the socket is connected, so writeHostBlocking never sees an
        // unset hostConnection; data queued earlier is written once it starts.
        writerJob = coScope.launch {
            for (data in writeChannel) {
                writeHostBlocking(data)
            }
        }
        sendSuccess()
        return true
    }

    fun disconnect() {
        try {
            // This needs a prior successful connect, because hostConnection is set only there.
            hostConnection.close()
        } catch (e: IOException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Failed closing connection", e)
        }
    }

    fun readHost() {
        try {
            val buffer = ByteArray(BUFFER_SIZE)
            // The read timeout is configured in seconds; 30 becomes 30000 ms.
            hostConnection.soTimeout = config.readTimeout * 1000
            while (true) {
                val read = hostConnection.getInputStream().read(buffer)
                // The host closing its side is reported as an end, not as a failure.
                if (read == END_OF_STREAM) {
                    val eosMessage = encodeResponse(WsResponseType.WsResponseEnd, id)
                    wsTraffic += serverConnection.send(eosMessage)
                    break
                }
                hostTraffic += read
                // The copy is needed because the same buffer is overwritten by the next read.
                val dataMessage = encodeResponse(WsResponseType.WsResponseOk, id, buffer.copyOfRange(0, read))
                wsTraffic += serverConnection.send(dataMessage)
                lastActivityTime = System.currentTimeMillis()
            }
        } catch (e: SocketException) {
            // A closed socket ends reading without reporting a failure
            if (e.message == "Socket closed") {
                Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Connection closed")
            } else {
                Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Host socket error", e)
                sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
            }
        } catch (e: SocketTimeoutException) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Read timeout", e)
            sendFailure(WsResponseType.WsResponseTunnelReadTimeout)
        } catch (e: Exception) {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - Failed tunneling data from host", e)
            sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
        } finally {
            // Every exit path terminates the session, including a normal end of stream.
            terminate()
        }
    }

    fun terminate() {
        // The compare-and-set lets only the first caller cancel the channel and finish the
        // permission, even when a write failure and the end of readHost both terminate.
        if (isTerminated.compareAndSet(false, true)) {
            // Cancelling closes the channel, so the writer loop ends, queued data is dropped, and
            // later writeHost calls are discarded.
            writeChannel.cancel()
            permission.finish()
        }
    }

    fun writeHost(data: ByteArray) {
        // On an unlimited channel, trySend fails only after the channel is closed.
        writeChannel.trySend(data).onClosed {
            Logger.d(TAG, "${serverConnection.id} session ${id.toInt()} - writeHost dropped (channel closed)")
        }
    }

    companion object {
        private const val TAG = "TunneledSession"
        private const val END_OF_STREAM = -1
        private const val BUFFER_SIZE = 2048
    }
}
