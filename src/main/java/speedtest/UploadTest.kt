package speedtest

import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * Measures, on its own thread, the upload rate to a test server: posts blocks of random bytes to
 * its upload URL and reports megabits per second so far, and for the whole run once finished.
 */
class UploadTest(private val uploadUrl: String) : Thread() {

    private val blockSize = 512 * 1024
    private val rounds = 8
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
        val block = Random.nextBytes(blockSize)
        var bytes = 0L
        val start = System.currentTimeMillis()
        repeat(rounds) {
            try {
                val connection = URL(uploadUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 10000
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setFixedLengthStreamingMode(blockSize)
                try {
                    connection.outputStream.use { it.write(block) }
                    connection.inputStream.use { it.readBytes() }
                } finally {
                    connection.disconnect()
                }
                bytes += blockSize
                rate = megabits(bytes, System.currentTimeMillis() - start)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finalRate = megabits(bytes, System.currentTimeMillis() - start)
        finished = true
    }
}
