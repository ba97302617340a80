package com.tonyodev.fetch2

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tonyodev.fetch2core.DownloadBlock
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import kotlin.random.Random

/** The Fetch2 stand-in downloads from a local server: progress, completion, failure, pause, resume, delete. */
@RunWith(RobolectricTestRunner::class)
class FetchImplTest {
    private val content = Random(7).nextBytes(64 * 1024)
    private val ranges = Collections.synchronizedList(mutableListOf<String?>())
    private lateinit var server: HttpServer
    private val events = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var fetch: Fetch
    private lateinit var dir: File

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // the file in 32 slow pieces (about 1.6 s), from the offset a Range header asks for
        server.createContext("/file") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges.add(range)
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            exchange.sendResponseHeaders(if (range != null) 206 else 200, (content.size - from).toLong())
            exchange.responseBody.use { out ->
                for (start in from until content.size step 2048) {
                    out.write(content, start, minOf(2048, content.size - start))
                    out.flush()
                    Thread.sleep(50)
                }
            }
        }
        server.createContext("/missing") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        dir = File(RuntimeEnvironment.getApplication().filesDir, "fetch")
        fetch = Fetch.getInstance(FetchConfiguration.Builder(RuntimeEnvironment.getApplication()).build())
        fetch.addListener(object : FetchListener {
            fun add(event: String, download: Download) = events.add("$event ${download.id}")
            override fun onAdded(download: Download) { add("added", download) }
            override fun onQueued(download: Download, waitingOnNetwork: Boolean) { add("queued", download) }
            override fun onWaitingNetwork(download: Download) {}
            override fun onCompleted(download: Download) { add("completed", download) }
            override fun onError(download: Download, error: Error, throwable: Throwable?) { add("error $error", download) }
            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) { add("started", download) }
            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
                assertTrue(downloadedBytesPerSecond > 0)
                add("progress", download)
            }
            override fun onPaused(download: Download) { add("paused", download) }
            override fun onResumed(download: Download) { add("resumed", download) }
            override fun onCancelled(download: Download) {}
            override fun onRemoved(download: Download) {}
            override fun onDeleted(download: Download) { add("deleted", download) }
        })
    }

    @After
    fun tearDown() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun awaitEvent(event: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (event !in events) {
            assertTrue("no $event in $events", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadsReportingProgressAndFailsOnAnErrorStatus() {
        val request = Request(url("/file"), File(dir, "a.bin").path)
        var enqueued: Request? = null
        fetch.enqueue(request, { enqueued = it }, null)
        awaitEvent("completed ${request.id}")
        assertEquals(request, enqueued)
        assertTrue(events.indexOf("started ${request.id}") < events.indexOf("progress ${request.id}"))
        assertArrayEquals(content, File(request.file).readBytes())

        val missing = Request(url("/missing"), File(dir, "b.bin").path)
        fetch.enqueue(missing, null, null)
        awaitEvent("error REQUEST_NOT_SUCCESSFUL ${missing.id}")
    }

    @Test
    fun pausedDownloadResumesFromItsBytesAndDeleteRemovesIt() {
        val request = Request(url("/file"), File(dir, "c.bin").path)
        fetch.enqueue(request, null, null)
        awaitEvent("progress ${request.id}")
        fetch.pause(request.id)
        awaitEvent("paused ${request.id}")
        Thread.sleep(200)
        fetch.resume(request.id)
        awaitEvent("completed ${request.id}")
        assertEquals("resumed ${request.id}", events[events.indexOf("paused ${request.id}") + 1])
        assertTrue(ranges.last()!!.matches(Regex("bytes=[1-9][0-9]*-")))
        assertArrayEquals(content, File(request.file).readBytes())

        var deleted: Download? = null
        fetch.delete(request.id, { deleted = it }, null)
        awaitEvent("deleted ${request.id}")
        assertEquals(request.id, deleted?.id)
        assertFalse(File(request.file).exists())
        var left: List<Download>? = null
        fetch.getDownloads { left = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Download>(), left)
    }
}
