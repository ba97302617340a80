package com.tonyodev.fetch2

/** Stand-in for Fetch2's Error: why a request of the replacement Fetch failed. */
enum class Error {
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** No download has the id asked for. */
    REQUEST_DOES_NOT_EXIST,
    /** A download of the same url and file is already managed. */
    REQUEST_WITH_ID_ALREADY_EXIST,
    FILE_NOT_FOUND,
    /** Any other failure of the connection or the file. */
    UNKNOWN
}
