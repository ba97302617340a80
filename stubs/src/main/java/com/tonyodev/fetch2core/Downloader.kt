package com.tonyodev.fetch2core

/**
 * Stand-in for fetch2core's Downloader, the connection a Fetch2 download runs over. The replacement
 * Fetch (com.tonyodev.fetch2.fetch.FetchImpl) talks to OkHttp itself; only the types are named by
 * the code (app.downloads.DownloadDatabase).
 */
interface Downloader {
    /** A server's answer to a download request. */
    class Response
}
