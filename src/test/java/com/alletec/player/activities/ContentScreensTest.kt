package com.alletec.player.activities

import android.content.ComponentName
import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.R
import app.epg.StandInCalls
import com.alletec.player.utils.AppData
import com.alletec.player.utils.MyApplication
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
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
import org.junit.Assert.assertTrue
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
        AppData.getInstance().setConnection(playlist) // as the start sets it for the screens
        // PurpleSDK's one builder keeps the session of the first Koin it met: the screens' detail requests get one of this test's.
        val builder = PurpleSDK::class.java.getDeclaredField("fetchDataBuilder\$delegate").apply { isAccessible = true }.get(null)
        builder.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(builder, PSFetchDataRequest().FetchRequestBuilder())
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

    private fun listed(type: PSStreamType): ShowDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity::class.java).putExtra("STREAM_TYPE", type)
        val screen = Robolectric.buildActivity(ShowDetailActivity::class.java, intent).setup().get()
        StandInCalls.awaitMain { (screen.binding.vgvChannelList.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    /** Lets the screen's delayed work run (its clock moves on) until [done] holds. */
    private fun awaitScreen(done: () -> Boolean) = StandInCalls.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun RecyclerView.laidOut() {
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 1000)
    }

    /** Waits for the list's row, lays the list out and clicks the row's [id] view (the row itself when NO_ID). */
    private fun RecyclerView.click(row: Int, id: Int = View.NO_ID) {
        awaitScreen { (adapter?.itemCount ?: 0) > row }
        scrollToPosition(row)
        laidOut()
        findViewHolderForAdapterPosition(row)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

    private fun played(screen: Activity): String? {
        awaitScreen { shadowOf(screen).peekNextStartedActivity()?.hasExtra("PLAYER_MODEL") == true }
        return shadowOf(screen).nextStartedActivity.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url
    }

    @Test
    fun moviesAndSeriesScreensListTheFetchedContent() {
        fetch(PSStreamType.VOD)
        assertEquals(3, listed(PSStreamType.VOD).binding.vgvChannelList.adapter!!.itemCount)
        fetch(PSStreamType.SERIES)
        assertEquals(2, listed(PSStreamType.SERIES).binding.vgvChannelList.adapter!!.itemCount)
    }

    @Test
    fun aMoviesDetailShowsThePanelsPlotGenreAndDate() {
        fetch(PSStreamType.VOD)
        val screen = listed(PSStreamType.VOD)
        screen.binding.vgvChannelList.click(0, R.id.cardView)
        awaitScreen { screen.binding.txtPlot.text.isNotEmpty() }
        val b = screen.binding
        assertTrue(b.txtPlot.text.endsWith("production held by the stand-in panel."))
        assertTrue(b.txtGenre.text.isNotBlank() && b.txtReleaseDate.text.matches(Regex("\\d{4}-06-01")))
    }

    @Test
    fun aSeriesListsItsSeasonsAndAnEpisodePlays() {
        fetch(PSStreamType.SERIES)
        val screen = listed(PSStreamType.SERIES)
        screen.binding.vgvChannelList.click(0, R.id.cardView)
        // The seasons follow the screen's own trailer entry; choosing the second season lists its episodes.
        screen.binding.hgvSeasons.click(2)
        screen.binding.hgvEpisodes.click(0)
        assertTrue(played(screen)!!.matches(Regex(Regex.escape(servers.panelUrl()) + "/series/demo/demo/\\d+\\.mp4")))
    }

    @Test
    fun catchupScreenListsAChannelsDaysAndPlaysAProgrammeThroughThePanelsTimeshiftUrl() {
        fetch(PSStreamType.LIVE)
        val screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
        screen.findViewById<RecyclerView>(R.id.vgvChannelList).click(0, R.id.cardView)
        screen.findViewById<RecyclerView>(R.id.vgvCatchupDate).click(0)
        screen.findViewById<RecyclerView>(R.id.vgvCatchupDesc).click(0)
        assertTrue(played(screen)!!.startsWith(servers.panelUrl() + "/timeshift/demo/demo/"))
    }
}
