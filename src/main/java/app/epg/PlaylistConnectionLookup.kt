/*
 * Checks whether a playlist connection with the given name and domain URL is already stored, and
 * reports the result to a callback on the main thread. The class is itself a suspend function of a
 * CoroutineScope, so it can be passed straight to a coroutine launch, and invoke just delegates to
 * run.
 */
package app.epg

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PlaylistConnectionLookup(
    private val playlistName: String,
    private val domainUrl: String,
    private val repository: StreamRepository,
    private val callback: Function1<Long, Unit>
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch uses: the continuation argument is the launch's own. */
    constructor(playlistName: String, domainUrl: String, repository: StreamRepository, callback: Function1<Long, Unit>, continuation: Continuation<*>?) :
        this(playlistName, domainUrl, repository, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val connection = ConnectionInfoModel()
        connection.playlistName = playlistName
        connection.domainUrl = domainUrl
        connection.type = PSConnectionType.PLAYLIST
        // The query matches on connection type, playlist name and domain URL together, so the same
        // name with another URL counts as not found.
        val found = repository.database.connectionInfoDao()
            .getConnectionByTypeAndName(PSConnectionType.PLAYLIST, playlistName, domainUrl)
        // -1 when a playlist with this name and URL is already stored, 0 otherwise
        val result = if (found != null) -1L else 0L
        // The callback is posted to the main thread, so it runs after run returns and not inside
        // this coroutine.
        launchOnMain { callback(result) }
    }
}
