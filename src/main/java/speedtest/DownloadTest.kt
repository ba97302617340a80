package speedtest

import java.net.HttpURLConnection
import java.net.URL

/**
 * Measures, on its own thread, the download rate from a test server: fetches its random images of
 * growing size from baseUrl (the folder of the server's upload URL) and reports megabits per
 * second so far, and for the whole run once finished.
 */
class DownloadTest(private val baseUrl: String) : Thread() {

    private val sizes = listOf(350, 500, 750, 1000, 1500, 2000)
    @Volatile
    private var rate = 0.0
    @Volatile
    private var finalRate = 0.0
    @Volatile
    private var finished = false

    fun currentRate(): Double = rate
    fun finalRate(): Double = finalRate
    fun isFinished(): Boolean = finished

    override fun run() {
        var bytes = 0L
        val start = System.currentTimeMillis()
        val buffer = ByteArray(10240)
        for (size in sizes) {
            try {
                val connection = URL("${baseUrl}random${size}x$size.jpg").openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 10000
                try {
                    connection.inputStream.use { input ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            bytes += read
                            rate = megabits(bytes, System.currentTimeMillis() - start)
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finalRate = megabits(bytes, System.currentTimeMillis() - start)
        finished = true
    }
}

/** Megabits per second for the given bytes over the given milliseconds. */
internal fun megabits(bytes: Long, millis: Long): Double =
    if (millis <= 0) 0.0 else bytes * 8.0 / 1_000_000.0 / (millis / 1000.0)
