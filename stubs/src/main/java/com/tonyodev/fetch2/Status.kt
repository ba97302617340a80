package com.tonyodev.fetch2

/** Stand-in for Fetch2's Status: where a download of the replacement Fetch stands. */
enum class Status {
    QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, DELETED
}
