package app.data

import app.callback.ErrorListener

class ErrorHandler(private val callback: ErrorListener) {
    suspend fun handleError(error: Throwable) {
        // Passes the throwable on unchanged, with no wrapping or logging.
        callback.onSdkError(error)
    }
}
