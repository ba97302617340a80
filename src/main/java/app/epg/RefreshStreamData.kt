/*
 * Re-imports an M3U stream for the current connection. It first deletes that connection's rows
 * from the user data DAO, then imports the stream through `M3uParser`. It stores the returned
 * entry count as refresh data and finally calls `onSuccess` on the main thread.
 */
package app.epg

import app.playlist.M3uParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

suspend fun refreshStreamData(
    manageRoomData: StreamRepository,
    inputStream: InputStream,
    onSuccess: () -> Unit,
) {
    val profiles = manageRoomData.psData.connection.uid
    val streamType = PSStreamType.DEFAULT
    val categories = ArrayList<Any>()
    val streams = ArrayList<Any>()
    val series = ArrayList<Any>()
    val seriesDao = manageRoomData.database.userDataManageDao()
    // The delete runs before the import. If the import throws, the old rows are already gone and
    // `onSuccess` is not called.
    seriesDao.deleteByConnection(profiles)
    val totalEntries =
        M3uParser.importPlaylist(
            manageRoomData.database, inputStream, profiles, categories, streams, series, false
        )
    val refreshDataModel = RefreshDataModel()
    refreshDataModel.connectionId = manageRoomData.psData.connection.uid
    refreshDataModel.streamType = PSStreamType.SERIES
    // The count is whatever `importPlaylist` returned for this import.
    refreshDataModel.count = totalEntries
    manageRoomData.database.userProfileDao().insertRefreshData(refreshDataModel)
    launchOnMain { onSuccess() }
}
