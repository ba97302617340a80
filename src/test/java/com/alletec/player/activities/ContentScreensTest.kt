package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import app.epg.StandInCalls
import com.alletec.player.utils.MyApplication
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.talnevex.sdk.service.MassiveRemoteService
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ServiceBindings
import stubs.server.StandIns

/** The movie, series and catch-up screens over a stored Xtream playlist of the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentScreensTest {
    private lateinit var servers: StandIns

    @Before
    fun storePlaylist() {
        listOf(MassiveRemoteService::class.java, OpenVPNService::class.java).forEach { ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", it.name)) }
        servers = StandIns.start()
        RuntimeEnvironment.getApplication()
        val db = KoinJavaComponent.getKoin().get<PSDatabase>()
        val playlist = ConnectionInfoModel(playlistName = "Panel", type = PSConnectionType.PORTAL, domainUrl = servers.panelUrl(), username = "demo", password = "demo",
            loginType = PSLoginType.XSTREAM, playlistType = PSPlaylistType.XSTREAM)
        playlist.uid = runBlocking { db.connectionInfoDao().insertConnectionRaw(playlist) }
        PurpleSDK.db.setCurrentConnectionModel(playlist)
    }

    @After
    fun stop() {
        stopKoin()
        servers.stop()
    }

    // A request of its own: PurpleSDK's one builder keeps the session of the first Koin it met.
    private fun fetch(type: PSStreamType) {
        var reply: Any? = null
        PSFetchDataRequest().FetchRequestBuilder().fetchData(type).onResponse { reply = it }.onError { reply = it }.execute()
        StandInCalls.awaitMain { reply != null }
        assertEquals(3, reply)
    }

    private fun listed(type: PSStreamType): Int {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity::class.java).putExtra("STREAM_TYPE", type)
        val screen = Robolectric.buildActivity(ShowDetailActivity::class.java, intent).setup().get()
        StandInCalls.awaitMain { (screen.binding.vgvChannelList.adapter?.itemCount ?: 0) > 0 }
        return screen.binding.vgvChannelList.adapter!!.itemCount
    }

    @Test
    fun moviesAndSeriesScreensListTheFetchedContent() {
        fetch(PSStreamType.VOD)
        assertEquals(3, listed(PSStreamType.VOD))
        fetch(PSStreamType.SERIES)
        assertEquals(2, listed(PSStreamType.SERIES))
    }

    @Test
    fun catchupProgrammePlaysThroughThePanelsTimeshiftUrl() {
        val screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
        screen.playCatchup(CatchupShowModel(programTitle = "News at 8", start = "2024-03-05 20:15:00", start_timestamp = 0, stop_timestamp = 3600, stream_id = "101"), 0)
        val model = shadowOf(screen).nextStartedActivity.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!
        assertEquals(servers.panelUrl() + "/timeshift/demo/demo/60/2024-03-05:20-15/101.ts", model.media_url)
    }
}
