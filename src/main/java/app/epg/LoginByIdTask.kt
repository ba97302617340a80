package app.epg

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs

/**
 * Logs in to a stored connection by its uid: the row becomes the current connection, here and in the prefs. The
 * callback gets 1 then, or 0 when no row has that uid.
 */
class LoginByIdTask(
    private val repository: StreamRepository,
    private val id: Long,
    private val onCallback: (Int) -> Unit
) {
    suspend fun run() {
        val connection = repository.getDatabase().connectionInfoDao().getConnectionByUid(id)
        if (connection != null) {
            repository.getPsData().setConnection(connection)
            PSPrefs.setConnectionModel(connection)
        }
        launchOnMain { onCallback(if (connection != null) 1 else 0) }
    }
}
