package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the users logged in on a device (by its key): the reply is parsed as the login device list and handed to
 * the listener; a failed request goes to the listener as an error.
 */
class LoginViaDeviceKeyTask(
    private val service: PUserDeviceService,
    private val url: String,
    private val listener: DataListener
) {
    suspend fun run() {
        flow { ResponseFetcher(service, url).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { listener.onSdkError(it) }
            .collect(LoginDeviceListCollector(listener))
    }
}
