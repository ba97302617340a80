package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The list reads of the media-management API that the cloud requests start on the holder's scope:
 * profiles, avatars and subtitle search results. The blocking call runs on IO; its failure reaches
 * callback.onSdkError, and the collector parses the reply for the callback.
 */
fun PsApiHolder.search(callback: ResultListener, url: String) {
    scope.launch {
        flow { ProfilesFetchFlow(this@search, url).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ProfilesResponseEmitter(this, callback))
    }
}

fun PsApiHolder.searchStreams(callback: ResultListener, url: String) {
    scope.launch {
        flow { AvatarListFetcher(this@searchStreams, url).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(AvatarListCollector(this, callback))
    }
}

fun PsApiHolder.searchSubtitles(url: String, callback: ResultListener) {
    scope.launch {
        flow { emit(psApiInterface.fetch(url).execute()) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(SubtitleListCollector(this, callback))
    }
}
