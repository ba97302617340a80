package com.tonyodev.fetch2.fetch

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.SlidingWindow
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

/**
 * Stand-in for Fetch2's FetchImpl: a small download manager over OkHttp. Each download runs on a
 * worker thread over one connection, at most [FetchConfiguration.concurrentLimit] at once, the
 * highest priority and then the oldest first. A download that is resumed, or tried again, asks
 * the server for the bytes after those already in its file.
 */
class FetchImpl(private val configuration: FetchConfiguration) : Fetch {
    private val client = OkHttpClient()
    private val workers = Executors.newCachedThreadPool { Thread(it, "fetch").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<FetchListener>()

    // guarded by this
    private val downloads = LinkedHashMap<Int, DownloadInfo>()
    private val running = HashSet<Int>()

    private class HttpFailure(code: Int) : IOException("HTTP $code")

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    private fun notify(event: (FetchListener) -> Unit) = post { listeners.forEach(event) }

    override fun addListener(listener: FetchListener) = apply { listeners.add(listener) }

    override fun removeListener(listener: FetchListener) = apply { listeners.remove(listener) }

    override fun close() {
        listeners.clear()
        workers.shutdownNow()
    }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?) = apply {
        val download = synchronized(this) {
            if (downloads.containsKey(request.id)) null else DownloadInfo(request).also { downloads[it.id] = it }
        }
        if (download == null) {
            post { func2?.call(Error.REQUEST_WITH_ID_ALREADY_EXIST) }
            return@apply
        }
        post { func?.call(request) }
        notify { it.onAdded(download); it.onQueued(download, false) }
        startNext()
    }

    /** Moves [id] from one of [from] to [to]; null when it isn't in one of them. */
    private fun move(id: Int, to: Status, vararg from: Status) = synchronized(this) {
        downloads[id]?.takeIf { it.status in from }?.also { it.status = to }
    }

    override fun pause(id: Int) = apply {
        move(id, Status.PAUSED, Status.QUEUED, Status.DOWNLOADING)?.let { download -> notify { it.onPaused(download) } }
    }

    override fun pauseAll() = apply { synchronized(this) { downloads.keys.toList() }.forEach(::pause) }

    override fun resume(id: Int) = apply {
        val download = move(id, Status.QUEUED, Status.PAUSED) ?: return@apply
        notify { it.onResumed(download); it.onQueued(download, false) }
        startNext()
    }

    override fun cancel(id: Int) = apply {
        move(id, Status.CANCELLED, Status.QUEUED, Status.DOWNLOADING, Status.PAUSED)
            ?.let { download -> notify { it.onCancelled(download) } }
    }

    override fun delete(id: Int) = delete(id, null, null)

    override fun delete(id: Int, func: Func<Download>?, func2: Func<Error>?) = apply {
        val download = synchronized(this) { downloads.remove(id) }
        if (download == null) {
            post { func2?.call(Error.REQUEST_DOES_NOT_EXIST) }
            return@apply
        }
        deleted(download)
        post { func?.call(download) }
    }

    override fun deleteGroup(id: Int, func: Func<List<Download>>?, func2: Func<Error>?) = apply {
        val group = synchronized(this) {
            downloads.values.filter { it.group == id }.onEach { downloads.remove(it.id) }
        }
        group.forEach(::deleted)
        post { func?.call(group) }
    }

    private fun deleted(download: DownloadInfo) {
        download.status = Status.DELETED
        File(download.file).delete()
        notify { it.onDeleted(download) }
    }

    override fun getDownloads(func: Func<List<Download>>) = apply {
        val list = synchronized(this) { downloads.values.toList() }
        post { func.call(list) }
    }

    override fun getDownloadsInGroup(groupId: Int, func: Func<List<Download>>) = apply {
        val list = synchronized(this) { downloads.values.filter { it.group == groupId } }
        post { func.call(list) }
    }

    override fun getContentLengthForRequest(request: Request, fromServer: Boolean, func: Func<Long>, func2: Func<Error>?) = apply {
        val known = synchronized(this) { downloads[request.id]?.total ?: -1L }
        if (known > 0 || !fromServer) {
            post { func.call(known) }
            return@apply
        }
        workers.execute {
            val call = okhttp3.Request.Builder().url(request.url).head()
            request.headers.forEach { (name, value) -> call.header(name, value) }
            try {
                client.newCall(call.build()).execute().use { response ->
                    if (!response.isSuccessful) throw HttpFailure(response.code)
                    val length = response.header("Content-Length")?.toLongOrNull() ?: -1L
                    post { func.call(length) }
                }
            } catch (e: IOException) {
                post { func2?.call(errorOf(e)) }
            }
        }
    }

    private fun now() = System.nanoTime() / 1_000_000

    private fun errorOf(e: IOException) = if (e is HttpFailure) Error.REQUEST_NOT_SUCCESSFUL else Error.UNKNOWN

    /** Starts queued downloads while fewer than the limit run. */
    private fun startNext() {
        while (true) {
            val download = synchronized(this) {
                if (running.size >= configuration.concurrentLimit) return
                downloads.values.filter { it.status == Status.QUEUED && it.id !in running }
                    .maxByOrNull { it.priority.value }
                    ?.also { it.status = Status.DOWNLOADING; running.add(it.id) } ?: return
            }
            workers.execute {
                try {
                    run(download)
                } finally {
                    synchronized(this) { running.remove(download.id) }
                    startNext()
                }
            }
        }
    }

    private fun run(download: DownloadInfo) {
        notify { it.onStarted(download, emptyList(), 1) }
        var attempt = 0
        while (true) {
            try {
                transfer(download)
                return
            } catch (e: IOException) {
                // a download paused, cancelled or deleted meanwhile reports nothing more
                if (download.status != Status.DOWNLOADING) return
                if (attempt++ < configuration.autoRetryMaxAttempts) continue
                val error = errorOf(e)
                download.error = error
                if (move(download.id, Status.FAILED, Status.DOWNLOADING) == null) return
                notify { it.onError(download, error, e) }
                return
            }
        }
    }

    private fun transfer(download: DownloadInfo) {
        val file = File(download.file)
        // what an earlier attempt wrote (a new download starts the file afresh)
        val offset = if (file.exists()) download.downloaded else 0L
        val call = okhttp3.Request.Builder().url(download.url)
        download.headers.forEach { (name, value) -> call.header(name, value) }
        if (offset > 0) call.header("Range", "bytes=$offset-")
        client.newCall(call.build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpFailure(response.code)
            if (download.status != Status.DOWNLOADING) return
            // 206: the server sends the rest of the file; 200: the whole file again
            val append = response.code == 206
            val body = response.body!!
            download.downloaded = if (append) offset else 0L
            download.total = if (body.contentLength() >= 0) download.downloaded + body.contentLength() else -1L
            file.parentFile?.mkdirs()
            val speeds = SlidingWindow(SPEED_SAMPLES)
            var reportedAt = now()
            var reportedBytes = download.downloaded
            FileOutputStream(file, append).use { out ->
                val input = body.byteStream()
                val buffer = ByteArray(8192)
                while (download.status == Status.DOWNLOADING) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        if (download.total < 0) download.total = download.downloaded
                        if (move(download.id, Status.COMPLETED, Status.DOWNLOADING) != null) {
                            notify { it.onCompleted(download) }
                        }
                        return
                    }
                    out.write(buffer, 0, read)
                    download.downloaded += read
                    val time = now()
                    if (time - reportedAt >= PROGRESS_INTERVAL_MS) {
                        speeds.add((download.downloaded - reportedBytes) * 1000.0 / (time - reportedAt))
                        reportedAt = time
                        reportedBytes = download.downloaded
                        val bytesPerSecond = speeds.mean().toLong()
                        val eta = if (download.total > 0 && bytesPerSecond > 0) {
                            (download.total - download.downloaded) * 1000 / bytesPerSecond
                        } else -1L
                        notify { it.onProgress(download, eta, bytesPerSecond) }
                    }
                }
            }
        }
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
        /** Speed is the mean of the last few intervals. */
        const val SPEED_SAMPLES = 5
    }
}
