package com.tonyodev.fetch2

/** Stand-in for Fetch2's Priority: queued downloads of a higher priority start first. */
enum class Priority(val value: Int) {
    NORMAL(0), HIGH(1)
}
