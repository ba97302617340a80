package app.download2

import android.app.Activity
import app.core.PrefKeys
import app.core.PrefsStore
import app.epg.StandInCalls
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandIns
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

/** The app update and recordings that DownloadFileFromServer fetches into files. */
@RunWith(RobolectricTestRunner::class)
class DownloadFileFromServerTest {
    private val servers = StandIns.start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { PrefsStore.init(it.application) }

    @After
    fun stop() = servers.stop()

    /** Records url as "News" into a folder of the device's emulated storage, until the download reported count times. */
    private fun record(url: String, count: Int): File {
        val dir = File(Files.createTempDirectory("storage").toFile(), "emulated/0/Recordings").apply { mkdirs() }
        PrefsStore.put(PrefKeys.KEY_RECORDING_STORAGE_URL, dir.path)
        val reported = AtomicInteger()
        DownloadFileFromServer(activity, url, true, "News", 0, false, {}) { reported.incrementAndGet() }
        StandInCalls.awaitMain { reported.get() == count }
        return File(dir, "News.mp4")
    }

    @Test
    fun aSegmentedRecordingKeepsEverySegmentInOrder() {
        val body = mapOf("/hls/list.m3u8" to "#EXTM3U\n#EXTINF:1,\nseg/a.ts\n#EXTINF:1,\nseg/b.ts\n#EXTINF:1,\nseg/c.ts\n#EXT-X-ENDLIST\n",
            "/hls/seg/a.ts" to "AAAA", "/hls/seg/b.ts" to "BBBB", "/hls/seg/c.ts" to "CCCC")
        val hls = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hls.createContext("/") { ex ->
            val bytes = body[ex.requestURI.path]?.toByteArray()
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> bytes?.let { out.write(it) } }
        }
        hls.start()
        try {
            assertEquals("AAAABBBBCCCC", record("http://127.0.0.1:${hls.address.port}/hls/list.m3u8", 3).readText())
        } finally {
            hls.stop(0)
        }
    }

    @Test
    fun aLiveChannelsPlaylistIsRecorded() {
        val clip = StandInCalls.download("${servers.panelUrl()}/live/demo/demo/1.ts", File(activity.cacheDir, "clip.ts"))
        assertEquals(clip.length(), record("${servers.panelUrl()}/live/demo/demo/1.m3u8", 1).length())
    }

    @Test
    fun theUpdatePackageIsReportedAsItsDownloadedFile() {
        var reported = false
        var file: File? = null
        DownloadFileFromServer(activity, "https://update.example/update/app.apk", false, null, 0, false, {}) { file = it; reported = true }
        StandInCalls.awaitMain { reported }
        assertTrue(file!!.length() > 0)
    }
}
