package app.download

import com.dorvobex.purplesdk.downloader.PSDKDownloadState
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands one download state to the manager's flow. */
class DownloadStateContinuation(private val manager: DownloadManager, private val state: PSDKDownloadState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.mutableFlow.emit(state)
}
