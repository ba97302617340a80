package com.talnevex.sdk.utils

import android.util.Log

/**
 * The SDK's log: every line goes to logcat with the SDK prefix in front of the caller's tag.
 */
class Logger {
    companion object {
        private const val PREFIX = "MSV:"

        @JvmStatic
        @JvmOverloads
        fun d(tag: String, message: String, throwable: Throwable? = null) {
            Log.d(PREFIX + tag, message, throwable)
        }

        @JvmStatic
        fun w(tag: String, message: String) {
            Log.w(PREFIX + tag, message)
        }

        @JvmStatic
        @JvmOverloads
        fun e(tag: String, message: String, throwable: Throwable? = null) {
            Log.e(PREFIX + tag, message, throwable)
        }

        /**
         * Logs an error under the SDK prefix alone.
         */
        @JvmStatic
        fun e(message: String) {
            Log.e(PREFIX, message)
        }
    }
}
