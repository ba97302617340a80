package epg

import app.epg.StreamRepository
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Stores the release year a detail reply carried on the stored movie or series of that stream id,
 * for the current connection. Other stream types are left alone.
 */
class ReleaseYearUpdateJob(
    private val streamType: PSStreamType?,
    private val repository: StreamRepository,
    private val streamId: String?,
    private val releaseYear: String?
) {
    suspend fun run() {
        val update = when (streamType) {
            PSStreamType.VOD -> "UPDATE VodModel SET year = ? WHERE connectionId = ? AND streamId = ?"
            PSStreamType.SERIES -> "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND seriesId = ?"
            else -> return
        }
        val args = arrayOf<Any?>(releaseYear, repository.psData.connection.uid, streamId)
        repository.database.openHelper.writableDatabase.execSQL(update, args)
    }
}
