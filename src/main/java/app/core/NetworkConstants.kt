/*
 * Shared timeouts in milliseconds, an 8192-byte buffer size and the series info action name.
 */
package app.core

/**
 * Constants for network operations
 */
class NetworkConstants {
    companion object {
        const val CONNECT_TIMEOUT_MS = 5000
        const val READ_TIMEOUT_MS = 5000
        const val WRITE_TIMEOUT_MS = 5000
        const val BUFFER_SIZE = 8192
        const val SERIES_INFO_ACTION = "get_series_info"
    }
}
