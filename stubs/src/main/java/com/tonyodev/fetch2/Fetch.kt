package com.tonyodev.fetch2

import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.Func

/**
 * Stand-in for Fetch2's Fetch (com.tonyodev.fetch2, served by no registry): the download manager
 * calls the code makes. [Impl.getInstance] gives a [FetchImpl], which downloads through OkHttp and
 * keeps its downloads in memory. Callbacks and listener events arrive on the main thread.
 */
interface Fetch {
    fun addListener(listener: FetchListener): Fetch

    fun removeListener(listener: FetchListener): Fetch

    /** Stops the running downloads and releases the workers; the instance takes no more work. */
    fun close()

    /** Queues the download of [request]; [func2] gets the error if it can't be queued. */
    fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch

    fun pause(id: Int): Fetch

    fun pauseAll(): Fetch

    /** Queues a paused download again; it goes on from the bytes already in its file. */
    fun resume(id: Int): Fetch

    /** Stops a download for good and keeps what it wrote. */
    fun cancel(id: Int): Fetch

    /** Forgets a download and deletes its file. */
    fun delete(id: Int): Fetch

    fun delete(id: Int, func: Func<Download>?, func2: Func<Error>?): Fetch

    fun deleteGroup(id: Int, func: Func<List<Download>>?, func2: Func<Error>?): Fetch

    fun getDownloads(func: Func<List<Download>>): Fetch

    fun getDownloadsInGroup(groupId: Int, func: Func<List<Download>>): Fetch

    /** The size of the file of [request]: known from its download, else asked of the server when [fromServer], else -1. */
    fun getContentLengthForRequest(request: Request, fromServer: Boolean, func: Func<Long>, func2: Func<Error>?): Fetch

    companion object Impl {
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}
