/*
 * Passes the throwable straight to the listener's onSdkError and adds no handling of its own.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

suspend fun errorReporter(
    error: Throwable,
    listener: ErrorListener
) {
    listener.onSdkError(error)
}
