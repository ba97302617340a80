package app.core

import android.util.Log

/**
 * The app's debug log: each call writes one line to logcat at debug level. Java callers reach it
 * through INSTANCE or instance.
 */
object Logger2 {
    private const val TAG = "Logger2"

    @JvmField
    val instance: Logger2 = this

    fun d(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    fun log(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    /**
     * Logs under this class's own tag.
     */
    fun logMessage(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun logTagMessage(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }
}
