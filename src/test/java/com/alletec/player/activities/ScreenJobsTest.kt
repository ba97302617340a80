package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import com.alletec.player.dialogs.AudioSubtitleDialog
import com.alletec.player.dialogs.SubtitleDownloadDialog
import com.alletec.player.utils.TrackSelectionView
import kotlinx.coroutines.launch
import java.io.File
import adapters.ChannelListAdapter
import adapters.PlaylistAdapter
import androidx.leanback.widget.VerticalGridView
import org.robolectric.shadows.ShadowToast
import app.core.PrefKeys
import app.core.PrefsStore
import app.epg.StandInCalls
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.talnevex.sdk.service.MassiveRemoteService
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.dialogs.ParentalPinDialog
import app.dialogs.PinDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import org.robolectric.shadows.ServiceBindings
import stubs.server.StandIns

/** The screens' jobs, from the app's own start (MyApplication) on, over a playlist stored in the SDK's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreenJobsTest {
    private lateinit var db: PSDatabase
    private lateinit var playlist: ConnectionInfoModel

    @Before
    fun storePlaylist() = runBlocking {
        // The bandwidth-sharing and VPN services the app and the settings bind stay unbound here.
        listOf(MassiveRemoteService::class.java, OpenVPNService::class.java).forEach { ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", it.name)) }
        RuntimeEnvironment.getApplication()
        db = KoinJavaComponent.getKoin().get()
        playlist = ConnectionInfoModel(playlistName = "Panel", type = PSConnectionType.PORTAL, domainUrl = "http://127.0.0.1:9", username = "demo", password = "demo")
        playlist.uid = db.connectionInfoDao().insertConnectionRaw(playlist)
        PurpleSDK.db.setCurrentConnectionModel(playlist)
        db.liveChannelDao().replaceChannels(listOf(channel("1", "CNN"), channel("2", "BBC")))
    }

    @After
    fun stop() = stopKoin()

    private fun channel(streamId: String, name: String) = LiveChannelModel(
        connectionId = playlist.uid, streamId = streamId, categoryId = "news", categoryName = "News", name = name, epgChannelId = name, tvArchive = "0"
    )

    private fun favourites() = runBlocking { db.liveChannelDao().queryFavouriteChannels(playlist.uid, 0, "%", "AtoZ", false).map { it.name } }

    @Test
    fun liveTvKeepsPlayedChannelsAndTheMenuKeyAddsThenRemovesAFavourite() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowChannelDetailActivity::class.java).putExtra("STREAM_TYPE", "LIVE")
        val screen = Robolectric.buildActivity(ShowChannelDetailActivity::class.java, intent).setup().get()
        StandInCalls.awaitMain { screen.binding.vgvChannelList.adapter?.itemCount == 2 }

        for (i in 1 downTo 0) (screen.binding.vgvChannelList.findViewHolderForAdapterPosition(i) as ChannelListAdapter.ChannelViewHolder).binding.cardView.performClick()
        val menu = { screen.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)) }
        menu()
        StandInCalls.awaitMain { favourites().isNotEmpty() }
        assertEquals(listOf(screen.binding.txtChannelName.text.toString()), favourites())
        menu()
        StandInCalls.awaitMain { favourites().isEmpty() }

        // All, Favorites, then Recently Watched
        repeat(2) { screen.binding.btnNext.performClick() }
        StandInCalls.awaitMain { screen.binding.vgvChannelList.adapter?.itemCount == 2 }
        assertEquals(screen.getString(R.string.recently_watched) + " (2)", screen.binding.txtCategoryType.text.toString())
    }

    @Test
    fun playbackStartsWithTheStreamUrlAndKeepsTheHistory() {
        val url = "http://127.0.0.1:9/movie/demo/demo/7.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("whatfrom", PSStreamType.VOD.toString()).putExtra("Stream_ids", "7")
            .putExtra("PLAYER_MODEL", PlayerModel(media_name = "Demo", media_url = url))
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        StandInCalls.awaitMain { controller.get().exoPlayer?.currentMediaItem != null }
        assertEquals(url, controller.get().exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        controller.pause()
        StandInCalls.awaitMain { runBlocking { db.historyDao().getAllHistory(playlist.uid, 0, null) }.isNotEmpty() }
        assertEquals("7", runBlocking { db.historyDao().getAllHistory(playlist.uid, 0, null) }.single().contentId)
    }

    @Test
    fun theTrackButtonListsTheStreamsTracksAndAppliesTheChoice() {
        val servers = StandIns.start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("whatfrom", PSStreamType.VOD.toString()).putExtra("Stream_ids", "201")
                .putExtra("PLAYER_MODEL", PlayerModel(media_name = "The Long Road", media_url = servers.panelUrl() + "/movie/demo/demo/201.ts"))
            val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).create().start().postCreate(null).resume()
            val player = screen.get()
            // Pressed while the stream still loads (its tracks are known only once the main looper turns) the button does nothing.
            assertNull(player.trackSelector!!.currentMappedTrackInfo)
            player.binding.btnSubtitle.performClick()
            player.supportFragmentManager.executePendingTransactions()
            assertTrue(player.supportFragmentManager.fragments.none { it is AudioSubtitleDialog })
            screen.visible()
            // A subtitle file on the device, added to the stream as a downloaded one is.
            val srt = File(player.cacheDir, "road.srt").apply { writeText("1\n00:00:00,000 --> 00:00:01,000\nHello\n") }
            player.lifecycleScope.launch { PlayExternalSubtitleCoroutine(Uri.fromFile(srt), null, player).run() }
            StandInCalls.awaitMain { player.exoPlayer!!.currentTracks.groups.map { it.type }.containsAll(listOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)) }

            player.binding.btnSubtitle.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = player.supportFragmentManager.fragments.filterIsInstance<AudioSubtitleDialog>().single().requireView()
            val rows = { id: Int -> dialog.findViewById<TrackSelectionView>(id).let { list -> (2 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } } }
            assertEquals(listOf("Mono", "road.srt"), rows(R.id.track_selection_audio) + rows(R.id.track_selection_subtitle))
            dialog.findViewById<View>(R.id.txt_subtitle).performClick()
            dialog.findViewById<TrackSelectionView>(R.id.track_selection_subtitle).getChildAt(2).performClick()
            val selector = player.trackSelector!!
            val text = (0 until selector.currentMappedTrackInfo!!.rendererCount).first { selector.currentMappedTrackInfo!!.getRendererType(it) == C.TRACK_TYPE_TEXT }
            StandInCalls.awaitMain { selector.parameters.hasSelectionOverride(text, selector.currentMappedTrackInfo!!.getTrackGroups(text)) }
            // Its download option opens the subtitle search.
            dialog.findViewById<View>(R.id.txt_download_subtitle).performClick()
            StandInCalls.awaitMain { player.supportFragmentManager.fragments.any { it is SubtitleDownloadDialog } }
        } finally {
            servers.stop()
        }
    }

    @Test
    fun dashboardOpensLiveTvWhenItHasChannels() {
        val screen = Robolectric.buildActivity(DashboardNewActivity::class.java).setup().get()
        screen.binding.leftPanel.performClick()
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(ShowChannelDetailActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun afterTheFetchTheDashboardListsTheChannelsAndItsTilesOpenTheirScreens() {
        val servers = StandIns.start()
        try {
            val panel = ConnectionInfoModel(playlistName = "Panel", type = PSConnectionType.PORTAL, domainUrl = servers.panelUrl(), username = "demo", password = "demo",
                loginType = PSLoginType.XSTREAM, playlistType = PSPlaylistType.XSTREAM)
            panel.uid = runBlocking { db.connectionInfoDao().insertConnectionRaw(panel) }
            PurpleSDK.db.setCurrentConnectionModel(panel)
            for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)) {
                var reply: Any? = null
                PSFetchDataRequest().FetchRequestBuilder().fetchData(type).onResponse { reply = it }.onError { reply = it }.execute()
                StandInCalls.awaitMain { reply != null }
            }

            val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            val row = screen.binding.hgvRecentChannel
            for ((tile, opens, count) in listOf(Triple(screen.binding.layoutLiveTv, ShowChannelDetailActivity::class.java, 4),
                Triple(screen.binding.layoutMovie, ShowDetailActivity::class.java, 3), Triple(screen.binding.layoutSeries, ShowDetailActivity::class.java, 2))) {
                // Another kind's tile switches the row first (after 500 ms); clicks within a second are dropped.
                val shown = row.adapter.takeIf { tile != screen.binding.layoutLiveTv }
                if (shown != null) { Thread.sleep(1000); tile.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
                StandInCalls.awaitMain { row.adapter != null && row.adapter !== shown && row.adapter!!.itemCount == count }
                Thread.sleep(1000)
                tile.performClick()
                assertEquals(opens.name, shadowOf(screen).nextStartedActivity?.component?.className)
            }
        } finally {
            servers.stop()
        }
    }

    @Test
    fun playlistScreenOffersItsAddButtonOnceTheListArrives() {
        val screen = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
        StandInCalls.awaitMain { (screen.findViewById<VerticalGridView>(R.id.vgvPlaylist).adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnAddPlaylist).visibility)
    }

    @Test
    fun playlistScreenDeletesAPlaylistRestoresItAndGoesBackToLogInWithIt() {
        val servers = StandIns.start()
        try {
            runBlocking { db.connectionInfoDao().deleteByUid(playlist.uid) } // the screen lists only the user's three playlists
            val uids = listOf("Alice Home", "Bob Office", "Carol Cabin").map { name -> runBlocking { db.connectionInfoDao().insertConnectionRaw(ConnectionInfoModel(playlistName = name,
                type = PSConnectionType.PORTAL, domainUrl = servers.panelUrl(), username = "demo", password = "demo", loginType = PSLoginType.XSTREAM, playlistType = PSPlaylistType.XSTREAM)) } }
            val screen = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
            val grid = screen.findViewById<VerticalGridView>(R.id.vgvPlaylist)
            val rows = { (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { (grid.findViewHolderForAdapterPosition(it) as PlaylistAdapter.PlaylistHolder?)?.binding } }
            val shows = { names: List<String> -> StandInCalls.awaitMain { rows().map { it.titleText.text.toString() } == names }; rows() }
            val app = RuntimeEnvironment.getApplication()
            shows(listOf("Alice Home", "Bob Office", "Carol Cabin"))[2].favoriteIcon.performClick()
            assertEquals(app.getString(R.string.PlaylistDeletedSuccessfully), ShadowToast.getTextOfLatestToast())
            StandInCalls.awaitMain { screen.findViewById<View>(R.id.btnRestore).visibility == View.VISIBLE }

            screen.findViewById<View>(R.id.btnRestore).performClick()
            val carol = shows(listOf("Carol Cabin")).single()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnBackToPlaylist).visibility)
            carol.rootLayout.performClick()
            assertEquals(app.getString(R.string.PlaylistRestored), ShadowToast.getTextOfLatestToast())
            shows(emptyList())
            StandInCalls.awaitMain { runBlocking { db.connectionInfoDao().getConnectionByUid(uids[2]) }!!.deletedFromLocal.isNullOrEmpty() }

            screen.findViewById<View>(R.id.btnBackToPlaylist).performClick()
            shows(listOf("Alice Home", "Bob Office", "Carol Cabin"))[2].rootLayout.performClick()
            var next: Intent? = null
            StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
            assertEquals(FetchDataActivity::class.java.name to uids[2], next!!.component!!.className to PurpleSDK.connection!!.uid)
        } finally {
            servers.stop()
        }
    }

    @Test
    fun l1DashboardShowsTheAnnouncementCountAndOpensTheAnnouncements() {
        AppData.getInstance().setDashboardLayout("L1")
        AppData.getInstance().setConfig(ConfigModel(announceArray = arrayListOf(AppAnnounceModel(title = "Welcome", createdAt = "2024-03-05 20:15:00"))))
        val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertEquals("1", screen.findViewById<TextView>(R.id.ng).text.toString())
        screen.findViewById<View>(R.id.h6).performClick()
        assertEquals(AnnouncementActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aProfileWithoutItsOwnPinTakesThePinSetInTheSettings() {
        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "1234")
        PurpleSDK.activateProfile = UserProfileModel(profileName = "Kids")
        try {
            val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            var unlocked = false
            val prompt = ParentalPinDialog.Builder().onSuccess { unlocked = true }.show(page).pinDialog
            prompt.binding.pinEdit.setText("1234")
            prompt.binding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(unlocked)
        } finally {
            PurpleSDK.activateProfile = null
        }
    }

    @Test
    fun parentalPinSetInTheSettingsIsStoredAndAcceptedByThePrompts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("isFrom", 3)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StandInCalls.awaitMain { screen.findViewById<View>(R.id.edtPCSetPwd) != null }
        for (confirm in listOf("1235", "1234")) {
            screen.findViewById<EditText>(R.id.edtPCSetPwd).setText("1234")
            screen.findViewById<EditText>(R.id.edtPCSetConfirmPwd).setText(confirm)
            screen.findViewById<View>(R.id.login_subtitle_text).performClick()
            assertEquals(if (confirm == "1234") "1234" else "", PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
        }
        // After the PIN is saved: the PIN step, the options step, then the lock-categories step.
        StandInCalls.awaitMain { screen.findViewById<View>(R.id.edtPCPwd) != null }
        screen.findViewById<EditText>(R.id.edtPCPwd).setText("1234")
        StandInCalls.awaitMain { screen.findViewById<View>(R.id.btnFirstOption) != null }
        screen.findViewById<View>(R.id.btnFirstOption).performClick()
        StandInCalls.awaitMain { screen.supportFragmentManager.findFragmentByTag("ParentalControlCategoryFragment") != null }

        // The prompts in front of the parental page and of a locked category refuse a wrong PIN and take the user's.
        val page = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val pagePrompt = ShadowDialog.getLatestDialog() as PinDialog
        var unlocked = false
        val categoryPrompt = ParentalPinDialog.Builder().onSuccess { unlocked = true }.show(page).pinDialog
        for ((prompt, opened) in listOf(pagePrompt to { page.supportFragmentManager.findFragmentByTag("ParentalControlPasswordFragment") != null }, categoryPrompt to { unlocked })) {
            for (pin in listOf("9999", "1234")) {
                prompt.binding.pinEdit.setText(pin)
                prompt.binding.confirmButton.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(pin == "1234", opened())
            }
        }
    }
}
