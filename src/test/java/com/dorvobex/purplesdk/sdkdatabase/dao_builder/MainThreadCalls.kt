package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * Runs a builder's scope-off calls on the test's main thread and returns the names their callbacks gave, then closes db.
 * A call that waits on the main thread it blocks is interrupted after ten seconds.
 */
internal fun namesFromMainThreadCalls(db: PSDatabase, calls: (MutableList<String?>) -> Unit): List<String?> {
    val main = Thread.currentThread()
    val watchdog = Timer().apply { schedule(timerTask { main.interrupt() }, 10_000) }
    val names = mutableListOf<String?>()
    try {
        calls(names)
    } finally {
        watchdog.cancel()
        db.close()
    }
    return names
}
