package com.dorvobex.purplesdk.sdkutils

import android.util.Log
import androidx.annotation.Keep

/**
 * Centralized logging wrapper for the Purple SDK.
 */
@Keep
object PSLogger {
    
    /**
     * Volatile so a flag set on one thread is seen by logging calls on others.
     */
    @Volatile
    private var isEnabled: Boolean = false
    
    @Volatile
    private var minLevel: PSLogLevel = PSLogLevel.DEBUG

    private const val TAG_PREFIX = "PurpleSDK"

    /**
     * Gets whether logging is enabled.
     * @return true if logging is enabled, false otherwise
     */
    fun isLogsEnabled(): Boolean = isEnabled

    /**
     * Sets the minimum log level to output.
     * @param level The minimum log level threshold
     */
    fun setMinLogLevel(level: PSLogLevel) {
        minLevel = level
    }

    /**
     * Passes a verbose message to the internal logging method.
     * @param msg The message to log
     * @param tag The log tag (optional)
     */
    fun v(msg: String, tag: String = "") {
        log(PSLogLevel.VERBOSE, tag, msg)
    }

    /**
     * Passes a debug message to the internal logging method.
     * @param msg The message to log
     * @param tag The log tag (optional)
     */
    fun d(msg: String, tag: String = "") {
        log(PSLogLevel.DEBUG, tag, msg)
    }

    /**
     * Passes an info message to the internal logging method.
     * @param msg The message to log
     * @param tag The log tag (optional)
     */
    fun i(msg: String, tag: String = "") {
        log(PSLogLevel.INFO, tag, msg)
    }

    /**
     * Passes a warning message to the internal logging method.
     * @param msg The message to log
     * @param tag The log tag (optional)
     */
    fun w(msg: String, tag: String = "") {
        log(PSLogLevel.WARN, tag, msg)
    }

    /**
     * Passes an error message to the internal logging method.
     * @param msg The message to log
     * @param tag The log tag (optional)
     * @param tr The throwable whose stack trace is appended to the message (optional)
     */
    fun e(msg: String, tag: String = "", tr: Throwable? = null) {
        // The stack trace follows a newline, so one entry carries both message and trace.
        val message = if (tr != null) "$msg\n${Log.getStackTraceString(tr)}" else msg
        log(PSLogLevel.ERROR, tag, message)
    }

    /**
     * Internal logging method; applies the enabled flag and the minimum level filter.
     * Nothing is written out.
     */
    private fun log(level: PSLogLevel, tag: String, msg: String) {
        // Both checks must pass: logging enabled and priority at least minLevel's; with minLevel
        // INFO, a DEBUG call returns here.
        if (!isEnabled || level.priority < minLevel.priority) {
            return
        }
    }

    /**
     * Sets whether logging is enabled.
     * @param enabled true to enable logging, false to disable
     */
    fun setLogsEnabled(enabled: Boolean) {
        // Until this is called with true, every level is filtered out.
        isEnabled = enabled
    }
}
