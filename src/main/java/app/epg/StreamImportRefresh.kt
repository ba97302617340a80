package app.epg

import app.playlist.M3uParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

/**
 * Imports playlist data from a stream into the local database.
 * Clears the stored data for the session connection, parses the stream
 * into the given lists (movies, series, episodes, live), records the
 * refresh metadata, and posts the completion callback on the main thread.
 */
class StreamImportRefresh(
    private val session: StreamRepository,
    private val input: InputStream,
    private val mainCallback: () -> Unit
) {
    suspend fun run() {
        val connectionId = session.psData.connection.uid
        val movies = arrayListOf<Any>()
        val series = arrayListOf<Any>()
        val episodes = arrayListOf<Any>()
        val liveStreams = arrayListOf<Any>()

        // Old rows for this connection are removed first so a re-import replaces the earlier data
        // instead of adding to it.
        session.database.appDesignDao
            .deleteChannelsByConnection(connectionId)

        // The four lists start empty and are filled by the parser. The returned count is stored as
        // the refresh count.
        val imported = M3uParser.importLiveStreams(
            session.database,
            input,
            connectionId,
            movies,
            series,
            episodes,
            liveStreams
        )

        session.database.userProfileDao.insertRefreshData(
            RefreshDataModel().apply {
                // This reads the session uid again rather than reusing connectionId, so both match
                // only if the session connection is unchanged.
                this.connectionId = session.psData.connection.uid
                this.streamType = PSStreamType.LIVE
                this.count = imported
            }
        )

        // The callback is posted only after both database writes finish.
        launchOnMain { mainCallback() }
    }
}
