/*
 * Forwards any thrown error unchanged to the listener's onSdkError callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

class ErrorHandler(private val callback: ErrorListener) {
    suspend fun handleError(error: Throwable) {
        callback.onSdkError(error)
    }
}
