package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class MainErrorHandler(
    private val listener: SdkCallback
) {
    suspend fun handle(error: Throwable) {
        // The listener runs on main; a null message falls back to toString().
        launchOnMain {
            listener.onRecordingFailure(error.message ?: error.toString())
            error.printStackTrace()
        }
    }
}
