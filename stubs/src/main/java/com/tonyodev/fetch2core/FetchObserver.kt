package com.tonyodev.fetch2core

/** Stand-in for fetch2core's FetchObserver, a watcher of a download's changes: only the type is named, by app.downloads.DownloadDatabase. */
interface FetchObserver<T>
