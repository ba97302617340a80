package com.talnevex.sdk

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.NwThrottling
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.model.Throttling
import com.talnevex.sdk.proxy.IStatsListener
import com.talnevex.sdk.proxy.ProxyClient
import com.talnevex.sdk.proxy.ProxyProtocol
import com.talnevex.sdk.proxy.SessionStats
import com.talnevex.sdk.proxy.SessionType
import com.talnevex.sdk.proxy.WsRequestType
import com.talnevex.sdk.proxy.WsResponseType
import com.talnevex.sdk.proxy.decodeRequest
import com.talnevex.sdk.proxy.encodeMessage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The proxy frames: a 4-byte little-endian header, private targets refused, and the throttler's
 * interval limit applied to connect requests.
 */
@RunWith(RobolectricTestRunner::class)
class ProxyProtocolTest {
    private val sent = LinkedBlockingQueue<ByteArray>()
    private val stats = LinkedBlockingQueue<String>()
    private val client = object : ProxyClient {
        override val id = "test"
        override fun connect(protocol: ProxyProtocol) {}
        override fun send(data: ByteArray): Int { sent.add(data); return data.size }
        override fun close(reason: String) {}
    }

    private fun connect(session: Int, target: String) =
        encodeMessage(WsRequestType.WsRequestConnect.value.toInt(), session.toShort(), target.toByteArray()).toByteString()

    private fun nextResponse(): Pair<Int, Int> {
        val frame = sent.poll(5, TimeUnit.SECONDS)!!
        return (frame[0].toInt() or (frame[1].toInt() shl 8)) to (frame[2].toInt() or (frame[3].toInt() shl 8))
    }

    @Test
    fun framesDecodeAndShortOrUnknownOnesAreRejected() {
        val request = decodeRequest(encodeMessage(2, 0x0102, byteArrayOf(9, 8)).toByteString())!!
        assertEquals(WsRequestType.WsRequestData, request.messageType)
        assertEquals(0x0102.toShort(), request.sessionId)
        assertEquals(listOf<Byte>(9, 8), request.data.toList())
        assertNull(decodeRequest(byteArrayOf(2, 0, 1).toByteString()))
        assertNull(decodeRequest(encodeMessage(99, 1).toByteString()))
    }

    @Test
    fun privateTargetsAreRefusedAndTheIntervalLimitHolds() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val throttler = Throttler(scope)
        throttler.reset(Throttling(NwThrottling(maxConnections = 2)))
        val listener = object : IStatsListener {
            override fun onSessionStats(type: SessionType, stats: SessionStats) { this@ProxyProtocolTest.stats.add("$type:${stats.state}") }
        }
        val protocol = ProxyProtocol(client, throttler, listener, ProxySessionConfig(), scope)

        protocol.onMessage(connect(1, "127.0.0.1:80"))
        assertEquals(WsResponseType.WsResponseConnectFailureRefused.value to 1, nextResponse())
        assertEquals("Connect:blocked", stats.poll(5, TimeUnit.SECONDS))
        protocol.onMessage(connect(2, "192.168.1.20:8080"))
        assertEquals(WsResponseType.WsResponseConnectFailureRefused.value to 2, nextResponse())
        protocol.onMessage(connect(3, "10.0.0.1:443"))
        assertEquals(WsResponseType.WsResponseGenericFailure.value to 3, nextResponse())
        assertEquals(setOf("Connect:blocked", "Connect:throttled"), setOf(stats.poll(5, TimeUnit.SECONDS), stats.poll(5, TimeUnit.SECONDS)))
        protocol.onMessage(connect(4, "no-port"))
        assertEquals(WsResponseType.WsResponseGenericFailure.value to 4, nextResponse())
        scope.cancel()
    }
}
