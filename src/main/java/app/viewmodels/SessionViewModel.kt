package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.atomic.AtomicInteger

/**
 * The saved playlists (connections) and the session on one of them: the lists the playlist
 * screen shows, logging in with a chosen playlist, deleting one, and how many kinds of content
 * the current playlist already holds, which decides between the dashboard and a fresh fetch.
 */
class SessionViewModel : BaseViewModel() {

    private val playlistsMutable = MutableLiveData<List<ConnectionInfoModel>>()
    val playlists: LiveData<List<ConnectionInfoModel>> get() = playlistsMutable

    private val playlistsWithBackMutable = MutableLiveData<List<ConnectionInfoModel>>()
    val playlistsWithBack: LiveData<List<ConnectionInfoModel>> get() = playlistsWithBackMutable

    private val nonEmptyPlaylistsMutable = MutableLiveData<List<ConnectionInfoModel>>()
    val nonEmptyPlaylists: LiveData<List<ConnectionInfoModel>> get() = nonEmptyPlaylistsMutable

    /** The login result of a chosen playlist: its status, or the PSError. */
    private val authUserDataMutable = MutableLiveData<Any?>()
    val authUserData: LiveData<Any?> get() = authUserDataMutable

    /** How many of live TV, movies and series the current playlist has data for. */
    private val profileContentCountMutable = MutableLiveData<Int>()
    val profileContentCount: LiveData<Int> get() = profileContentCountMutable

    /** The delete result: the server's reply, or the PSCloudError. */
    private val deletePlaylistDataMutable = MutableLiveData<Any?>()
    val deletePlaylistData: LiveData<Any?> get() = deletePlaylistDataMutable

    /**
     * Loads the saved playlists that are not deleted. On a plain open (1) they go to playlists,
     * which shows the empty state too; after a device activation (2) or a MAC-key login (3) a
     * non-empty list goes straight to nonEmptyPlaylists.
     */
    fun requestLoad(mode: Int) {
        PurpleSDK.db.connection().getActiveConnections { list ->
            if (mode != 1 && list.isNotEmpty()) nonEmptyPlaylistsMutable.post(list)
            else playlistsMutable.post(list)
        }
    }

    /** The deleted playlists, which the screen offers to restore. */
    fun loadDeletedPlaylists() {
        PurpleSDK.db.connection().getDeletedConnections { list ->
            playlistsWithBackMutable.post(list)
        }
    }

    /** Logs in with the saved playlist uid. */
    fun selectConnection(uid: Long) {
        PurpleSDK.switchPlaylist(uid)
            .onResponse { status -> authUserDataMutable.post(status) }
            .onError { error -> authUserDataMutable.post(error) }
            .execute()
    }

    /** Counts the kinds of content (live TV, movies, series) stored for the current playlist. */
    fun checkProfileContent() {
        val types = listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)
        val answered = AtomicInteger(0)
        val withData = AtomicInteger(0)
        types.forEach { type ->
            PurpleSDK.db.isDataAvailable(type) { available ->
                if (available) withData.incrementAndGet()
                if (answered.incrementAndGet() == types.size) {
                    profileContentCountMutable.post(withData.get())
                }
            }
        }
    }

    /**
     * Deletes the playlist from the cloud account; with deleteLocal the saved connection goes
     * too once the server has accepted it.
     */
    fun deletePlaylist(playlistId: String?, uid: Long, deleteLocal: Boolean) {
        PurpleSDK.deletePlayList(playlistId, uid)
            .onSuccessResponse { _, result ->
                if (deleteLocal) PurpleSDK.db.connection().deleteConnectionLocal(uid)
                deletePlaylistDataMutable.post(result)
            }
            .onErrorResponse { error -> deletePlaylistDataMutable.post(error) }
            .execute()
    }
}
