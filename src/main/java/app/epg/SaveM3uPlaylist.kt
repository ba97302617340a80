/*
 * Builds an M3U playlist connection from the configuration and writes or looks it up according to
 * the flags. When a stored row is found, it becomes the active connection in both `PSPrefs` and
 * the repository state. Every branch ends by calling `onSuccess` on the main thread, even when no
 * row was found. The flags are checked in a fixed order, so `finish` overrides `isUpdate`, and
 * both override `existingProfileId`.
 */
package app.epg

import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun saveM3uPlaylist(
    dbConfiguration: PsConfigurations,
    finish: Boolean,
    manageRoomData: StreamRepository,
    isUpdate: Boolean,
    existingProfileId: Long?,
    onSuccess: () -> Unit,
) {
    // The model gets no uid here; the stored row is read back afterwards when its uid is needed.
    val connectionInfoModel = ConnectionInfoModel()
    connectionInfoModel.playlistName = dbConfiguration.playlistName
    connectionInfoModel.domainUrl = dbConfiguration.baseUrl
    connectionInfoModel.epgUrl = dbConfiguration.epgUrl
    connectionInfoModel.type = PSConnectionType.PLAYLIST
    connectionInfoModel.loginType = PSLoginType.M3U
    connectionInfoModel.playlistType = PSPlaylistType.M3U

    val dao = manageRoomData.database.connectionInfoDao()

    when {
        finish -> {
            dao.replaceConnectionInTransaction(connectionInfoModel)
            // The row is re-read by type, name and domain URL so that the active connection
            // carries the values as stored.
            val updated = dao.getConnectionByTypeAndName(
                connectionInfoModel.type,
                connectionInfoModel.playlistName,
                connectionInfoModel.domainUrl,
            )
            // If no row matches, the active connection is left unchanged.
            if (updated == null) {
                launchOnMain { onSuccess() }
            } else {
                PSPrefs.setConnectionModel(updated)
                manageRoomData.psData.setConnection(updated)
                launchOnMain { onSuccess() }
            }
        }

        isUpdate -> {
            // The configuration's uid is passed with the model; the stored record is then loaded
            // from `existingProfileId`, not from this call.
            dao.saveConnectionInTransaction(connectionInfoModel, dbConfiguration.uid, false)
            // With a null profile id, the save still happens, but no connection is activated.
            if (existingProfileId == null) {
                launchOnMain { onSuccess() }
            } else {
                val existing = dao.getConnectionByUid(existingProfileId)
                if (existing == null) {
                    launchOnMain { onSuccess() }
                } else {
                    PSPrefs.setConnectionModel(existing)
                    manageRoomData.psData.setConnection(existing)
                    launchOnMain { onSuccess() }
                }
            }
        }

        // This branch only switches to an existing profile and writes nothing. For example,
        // `finish` false, `isUpdate` false and id 5 activates the row with uid 5 if it exists.
        existingProfileId != null -> {
            val existing = dao.getConnectionByUid(existingProfileId)
            if (existing == null) {
                launchOnMain { onSuccess() }
            } else {
                PSPrefs.setConnectionModel(existing)
                manageRoomData.psData.setConnection(existing)
                launchOnMain { onSuccess() }
            }
        }

        else -> {
            // With no flag set and no profile id, nothing is stored or activated.
            launchOnMain { onSuccess() }
        }
    }
}
