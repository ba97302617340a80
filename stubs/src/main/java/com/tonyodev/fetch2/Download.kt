package com.tonyodev.fetch2

/** Stand-in for Fetch2's Download: what the code reads of a download the replacement Fetch manages. */
interface Download {
    val id: Int

    /** Bytes written to the file so far. */
    val downloaded: Long

    /** Size of the whole file, or -1 while the server hasn't told it. */
    val total: Long
}
