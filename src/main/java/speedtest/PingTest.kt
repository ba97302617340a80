package speedtest

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures, on its own thread, the latency to a test server: count TCP connections to its host
 * (port 80 unless the host names one), each timed in milliseconds.
 */
class PingTest(private val host: String, private val count: Int) : Thread() {

    @Volatile
    var latency = 0.0
        private set
    @Volatile
    private var current = 0.0
    @Volatile
    private var finished = false
    private var total = 0.0
    private var done = 0

    fun currentLatency(): Double = current
    fun averageLatency(): Double = latency
    fun isFinished(): Boolean = finished

    override fun run() {
        val name = host.substringBefore(':')
        val port = host.substringAfter(':', "80").toIntOrNull() ?: 80
        repeat(count) {
            try {
                val start = System.nanoTime()
                Socket().use { it.connect(InetSocketAddress(name, port), 5000) }
                current = (System.nanoTime() - start) / 1_000_000.0
                total += current
                done++
                latency = total / done
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finished = true
    }
}
