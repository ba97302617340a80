package com.talnevex.sdk

import com.sun.net.httpserver.HttpServer
import com.talnevex.sdk.api.OkHttpMassiveApi
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK's HTTP client against a local server: the config is read through the generated Moshi
 * adapters (defaults filled in), usage is a bare JSON array, and a failed status is a failure.
 */
@RunWith(RobolectricTestRunner::class)
class SdkApiTest {
    private lateinit var server: HttpServer
    private val apiKeys = mutableListOf<String?>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            apiKeys.add(exchange.requestHeaders.getFirst("x-api-key"))
            val (status, body) = when (exchange.requestURI.path) {
                "/api/sdk/config" -> 200 to """{"partnerId":"p","productId":"prod","distId":"d","hashingKey":"k",
                    "workers":{"proxy":{"name":"px","data":{"endpoints":{"wss://node.example/ws":"EU"}}}},
                    "throttling":{"NW":{"maxConnections":7}}}"""
                "/api/sdk/node/usage" -> 200 to """[{"2024-01-01":10},{"2024-01-02":5}]"""
                else -> 503 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun api() = OkHttpMassiveApi("http://127.0.0.1:${server.address.port}/api/", "key-1")

    @Test
    fun configIsReadWithDefaultsForMissingFields() {
        val config = api().fetchConfig("token", mapOf("anonId" to "a")).getOrThrow()
        assertEquals("prod", config.productId)
        assertEquals(7, config.throttling.nw.maxConnections)
        assertEquals(50, config.throttling.nw.maxParallelConnections)
        assertEquals("EU", config.workers!!.proxy!!.data.endpoints["wss://node.example/ws"])
        assertEquals(30, config.workers!!.proxy!!.data.pingInterval)
        assertEquals(900L, config.usage.minFetchInterval)
        assertEquals(false, config.featureFlags.fullReset)
        assertEquals(listOf<String?>("key-1"), apiKeys)
    }

    @Test
    fun usageIsABareArrayAndAFailedStatusIsAFailure() {
        val usage = api().fetchNodeUsage("node").getOrThrow()
        assertEquals(listOf(mapOf("2024-01-01" to 10L), mapOf("2024-01-02" to 5L)), usage.entries)
        val failed = api().fetchUserUsage("u", "p", "d")
        assertTrue(failed.isFailure)
        assertNull(failed.getOrNull())
    }
}
