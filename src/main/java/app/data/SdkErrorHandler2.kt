/*
 * Hands the throwable to errorHandler.onSdkError unchanged, with the same behavior as
 * errorReporter.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

suspend fun sdkErrorHandler2(
    error: Throwable,
    errorHandler: ErrorListener
) {
    errorHandler.onSdkError(error)
}
