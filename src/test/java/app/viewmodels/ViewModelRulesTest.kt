package app.viewmodels

import androidx.lifecycle.LiveData
import app.core.PrefsStore
import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.alletec.player.models.UpdateConnection
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** The view models' rules over the SDK: an Xtream login's status, paging and counts of the channel list, the playlist screen's lists. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {
    private lateinit var db: PSDatabase

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        startKoin {
            androidContext(app)
            modules(PskoinmodulesKt.getPurpleSdkKoinModule())
        }
        PurpleSDK.initialize(app, false, "English", false, false, "", "", false, "", false, "TestApp",
            PSDKDownloadConfiguration(), loadPreference = PSLoadPreference.PREFER_PERFORMANCE)
        db = GlobalContext.get().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T> LiveData<T>.await(action: () -> Unit): T {
        var seen: T? = null
        observeForever { seen = it }
        seen = null
        action()
        StandInCalls.awaitMain { seen != null }
        return seen!!
    }

    @Test
    fun liveTvPagesOfThreeHundredAndCounts() = runBlocking {
        PurpleSDK.db.setCurrentConnectionModel(ConnectionInfoModel(uid = 1))
        db.liveChannelDao().replaceChannels((1..302).map {
            LiveChannelModel(connectionId = 1, streamId = "$it", categoryId = "news", categoryName = "news", name = "ch%03d".format(it), epgChannelId = "", tvArchive = "0")
        })
        val vm = LiveTvViewModel()

        assertEquals(300, vm.liveTvList.await { vm.loadLiveTvPage("news", 1) }.size)
        assertEquals(2, vm.liveTvList.await { vm.loadLiveTvPage("All", 2) }.size)
        assertEquals(302L, vm.channelCount.await { vm.loadChannelCount("All") })
        assertEquals(50L, vm.channelCount.await { vm.loadChannelCount("Recently Added") })
    }

    @Test
    fun sessionListsAndContentCount() = runBlocking {
        PurpleSDK.db.setCurrentConnectionModel(ConnectionInfoModel(uid = 1))
        val vm = SessionViewModel()
        // With no saved playlist even an activation's load shows the empty playlist screen.
        assertEquals(emptyList<ConnectionInfoModel>(), vm.playlists.await { vm.requestLoad(2) })
        assertNull(vm.nonEmptyPlaylists.value)

        val uid = db.connectionInfoDao().insertConnectionRaw(ConnectionInfoModel(playlistName = "Home"))
        assertEquals(listOf("Home"), vm.nonEmptyPlaylists.await { vm.requestLoad(2) }.map { it.playlistName })
        assertEquals(listOf("Home"), vm.playlists.await { vm.requestLoad(1) }.map { it.playlistName })

        PurpleSDK.db.setCurrentConnectionModel(ConnectionInfoModel(uid = uid))
        db.liveChannelDao().replaceChannels(listOf(LiveChannelModel(connectionId = uid, streamId = "1", categoryId = "news", categoryName = "news", name = "CNN", epgChannelId = "", tvArchive = "0")))
        assertEquals(1, vm.profileContentCount.await { vm.checkProfileContent() })
    }

    @Test
    fun xtreamLoginPostsItsStatus() {
        val servers = StandIns.start()
        try {
            val vm = LoginViewModel(RuntimeEnvironment.getApplication())
            fun login(password: String) = vm.streamLogin.await { vm.loginWithXstream(servers.panelUrl(), "Panel", "demo", password, false, null, 0) }
            assertEquals(UpdateConnection(false, 0, 2), login("demo"))
            assertTrue(login("wrong") is PSError)
            assertEquals(listOf("demo"), runBlocking { db.connectionInfoDao().getAllConnections() }.map { it.username })
        } finally {
            servers.stop()
        }
    }
}
