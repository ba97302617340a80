package app.epg

import androidx.room.Room
import app.config.AppSession
import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** An Xtream or OneStream login reply from the stand-in panel, stored through StreamRepository.saveConnection. */
@RunWith(RobolectricTestRunner::class)
class LoginSyncJobTest {
    private lateinit var servers: StandIns
    private lateinit var db: PSDatabase
    private lateinit var repository: StreamRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        PSPrefs.initialize(context)
        servers = StandIns.start()
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
        repository = StreamRepository(db, AppSession(), DatabaseGuard(db))
    }

    @After
    fun tearDown() {
        db.close()
        servers.stop()
    }

    private fun login(reply: String, type: PSLoginType, user: String): Int {
        val config = PsConfigurations().apply {
            psLoginType = type
            playlistType = if (type == PSLoginType.ONESTREAM) PSPlaylistType.ONESTREAM else PSPlaylistType.XSTREAM
            baseUrl = servers.panelUrl()
            username = user
            password = user
            playlistName = "Panel"
        }
        var result: Int? = null
        repository.saveConnection(reply, config, false, null, null, null) { code: Int -> result = code }
        StandInCalls.awaitMain { result != null }
        return result!!
    }

    private fun xtreamReply(user: String, password: String = user) =
        StandInCalls.get("${servers.panelUrl()}/player_api.php?username=$user&password=$password")

    @Test
    fun xtreamReplies() = runBlocking {
        assertEquals(35, login(xtreamReply("demo", "wrong"), PSLoginType.XSTREAM, "demo"))
        assertEquals(4, login(xtreamReply("expired"), PSLoginType.XSTREAM, "expired"))
        assertEquals(1, login(xtreamReply("banned"), PSLoginType.XSTREAM, "banned"))
        assertEquals(2, login("<html>not found</html>", PSLoginType.XSTREAM, "demo"))
        assertTrue(db.connectionInfoDao().getAllConnections().isEmpty())

        assertEquals(-1, login(xtreamReply("demo"), PSLoginType.XSTREAM, "demo"))
        val stored = db.connectionInfoDao().getAllConnections().single()
        assertEquals(PSConnectionType.PORTAL to "demo", stored.type to stored.username)
        val info = db.shortsFavouriteDataDao().getAllXstreamUserInfo().single()
        assertEquals(stored.uid, info.connectionId)
        assertEquals(info.expiryDate!!.toLong(), stored.expireDate)
        assertEquals("Active", info.accountStatus)

        // The same line again reuses the stored row and says so (3).
        assertEquals(3, login(xtreamReply("demo"), PSLoginType.XSTREAM, "demo"))
        assertEquals(stored.uid, db.connectionInfoDao().getAllConnections().single().uid)
        // Its account info is stored again, not only cleared.
        assertEquals(stored.uid, db.shortsFavouriteDataDao().getAllXstreamUserInfo().single().connectionId)
    }

    @Test
    fun oneStreamReply() = runBlocking {
        val token = JSONObject(StandInCalls.post("${servers.panelUrl()}/play/b2c/v1/auth", "username" to "demo", "password" to "demo"))
            .getString("auth_token")
        val reply = StandInCalls.get("${servers.panelUrl()}/play/b2c/v1/user-info?token=$token")
        val expireAt = JSONObject(reply).getJSONObject("user_info").getString("expire_at")

        assertEquals(-1, login(reply, PSLoginType.ONESTREAM, "demo"))
        val stored = db.connectionInfoDao().getAllConnections().single()
        assertEquals(PSConnectionType.ONESTREAM, stored.type)
        val seconds = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(expireAt)!!.time / 1000
        assertEquals(seconds, stored.expireDate)
    }
}
