/*
 * Re-imports a playlist stream for the current connection: it clears that connection's rows
 * through the shorts favourites DAO, imports the M3U data, then saves a VOD refresh record holding
 * the count the import returns. onComplete runs on the main thread afterwards.
 */
package app.epg

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.playlist.M3uParser
import app.data.SdkRepository
import java.io.InputStream

internal suspend fun SdkRepository.refreshVods(
    inputStream: InputStream,
    onComplete: () -> Unit
) {
    val vodList = arrayListOf<Any>()
    val liveList = arrayListOf<Any>()
    val streamModels = arrayListOf<Any>()
    val streamType = PSStreamType.DEFAULT

    val connectionId = this.psData.connection.uid
    database.shortsFavouriteDao().deleteVodsByConnection(connectionId)
    // The three lists go in empty and are not read again here; only the returned count is kept.
    val vodCount = M3uParser.importPlaylist(
        database,
        inputStream,
        connectionId,
        vodList,
        liveList,
        streamModels,
        true
    )

    val refreshData = RefreshDataModel()
    refreshData.connectionId = this.psData.connection.uid
    refreshData.streamType = PSStreamType.VOD
    refreshData.count = vodCount
    database.userProfileDao().saveRefreshData(refreshData)

    launchOnMain { onComplete() }
}
