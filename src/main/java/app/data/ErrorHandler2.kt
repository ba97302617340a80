/*
 * Passes any throwable to the error listener unchanged.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

class ErrorHandler2(private val listener: ErrorListener) {
    suspend fun handle(throwable: Throwable) {
        listener.onSdkError(throwable)
    }
}
