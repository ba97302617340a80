package app.epg

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Test helpers: plain calls to the stand-in servers, and waiting for work that reports on the main looper. */
object StandInCalls {
    fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).run { inputStream.use { it.readBytes().decodeToString() } }

    fun post(url: String, vararg form: Pair<String, String>): String = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { out -> out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
        (if (responseCode < 400) inputStream else errorStream).use { it.readBytes().decodeToString() }
    }

    fun download(url: String, to: File): File = to.also { file -> URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }

    /** Runs the main looper until done() holds (work posted through launchOnMain runs there). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
