package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class MainErrorHandler(
    private val listener: SdkCallback
) {
    suspend fun handle(error: Throwable) {
        // The listener runs on main.
        launchOnMain {
            listener.onSdkError(error)
            error.printStackTrace()
        }
    }
}
