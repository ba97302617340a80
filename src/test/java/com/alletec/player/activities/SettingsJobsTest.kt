package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.leanback.widget.VerticalGridView
import adapters.DownloadSubtitleAdapter
import com.alletec.player.models.PlayerModel
import android.view.View
import com.alletec.player.dialogs.AudioSubtitleDialog
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alletec.player.fragments.SettingSpeedTestFragment
import com.alletec.player.utils.AppSettings
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone
import app.core.PrefKeys
import app.core.PrefsStore
import app.dao.SubtitleDao
import app.epg.StandInCalls
import com.alletec.player.receiver.BootReceiver
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.talnevex.sdk.service.MassiveRemoteService
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration
import stubs.server.StandIns

/** The settings, subtitle, update and consent jobs, from the app's own start (MyApplication) on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        listOf(MassiveRemoteService::class.java, OpenVPNService::class.java).forEach { ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", it.name)) }
        app
    }

    @After
    fun stop() = stopKoin()

    private fun open(page: Int): SettingActivity {
        val intent = Intent(app, SettingActivity::class.java).putExtra("isFrom", page)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The shown view of the screen (or dialog) that carries this word. */
    private fun View.word(word: Int): View? = all().firstOrNull { it is TextView && it.isShown && it.text == context.getString(word) }

    @Test
    fun eachSettingsPageOpensAloneWithItsWordedRows() {
        val screen = open(4)
        val pages = mapOf(4 to R.id.ll_player_live_tv, 6 to R.id.layout12Hour, 11 to R.id.frame_panelTwo, 12 to R.id.llOtherSetting, 13 to R.id.refresh_live,
            15 to R.id.layoutTv, 23 to R.id.layout2Hour, 25 to R.id.ivAutoSubtitleDownload)
        for ((page, row) in pages) {
            screen.settingAdapter.selectPosition(screen.optionList.indexOfFirst { it.type == page })
            idle()
            pages.forEach { (other, otherRow) -> assertEquals("$other on page $page", other == page, screen.findViewById<View>(otherRow).isShown) }
        }
    }

    @Test
    fun playerRowsOpenTheirChoicesAndTheResetRowRestoresThem() {
        val screen = open(4)
        assertTrue(screen.window.decorView.word(R.string.settings_stream_format) != null)
        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, "VLC")
        for ((row, choices) in listOf(R.id.ll_stream_format to listOf("ts", "m3u8"), R.id.ll_decoder to listOf(app.getString(R.string.hint_option_one)), R.id.ll_player_live_tv to listOf(AppSettings.builtInExoPlayerName))) {
            screen.findViewById<View>(row).performClick()
            idle()
            val list = screen.popupMenu!!.contentView.findViewById<RecyclerView>(R.id.popup_recycler_view)
            assertTrue(screen.popupMenu!!.isShowing)
            choices.forEach { choice -> assertTrue(choice, list.all().any { it is TextView && it.text == choice }) }
        }
        screen.findViewById<View>(R.id.btn_reset_player_settings).performClick()
        assertEquals(AppSettings.builtInExoPlayerLabel, PrefsStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV))
        assertEquals(AppSettings.builtInExoPlayerLabel, screen.findViewById<TextView>(R.id.ll_player_live_tv).text)
    }

    @Test
    fun theSpeedTestPageOpensAndTheRefreshRowsRefresh() {
        assertTrue(open(11).supportFragmentManager.findFragmentById(R.id.frame_panelTwo) is SettingSpeedTestFragment)
        val screen = open(13)
        for (row in listOf(R.id.refresh_live, R.id.refresh_epg, R.id.refresh_movies, R.id.refresh_series, R.id.refresh_all)) {
            screen.findViewById<View>(row).performClick()
            assertEquals(FetchDataActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun theResetRowsResetTheTimeZoneAndTheApp() {
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, "Pacific/Fiji")
        open(6).window.decorView.word(R.string.settings_reset_time_zone)!!.performClick()
        assertEquals(TimeZone.getDefault().id, PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE))

        val screen = open(7)
        screen.window.decorView.word(R.string.reset_app_title)!!.performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.word(R.string.yes)!!.performClick()
        assertEquals("", PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE))
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun the12And24HourRowsStoreAndShowWhatTheySay() {
        for ((row, format) in listOf(R.id.layout12Hour to "12 Hours", R.id.layout24Hour to "24 Hours")) {
            open(6).findViewById<View>(row).performClick()
            assertEquals(format, PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT))
            val again = open(6)
            assertTrue(again.findViewById<View>(row).isSelected)
            assertEquals(listOf(row), listOf(R.id.layout12Hour, R.id.layout24Hour).filter { again.findViewById<View>(it).isSelected })
        }
    }

    @Test
    fun theLayoutPageOpensItsThemes() {
        com.alletec.player.utils.AppData.getInstance().configData().theme_default_layout = ""  // the layout page is offered
        val next = shadowOf(open(2)).nextStartedActivity
        assertEquals(DashboardThemeSelectionActivity::class.java.name, next.component!!.className)
        val themes = Robolectric.buildActivity(DashboardThemeSelectionActivity::class.java, next).setup().get()
        idle()
        val pager = themes.window.decorView.all().filterIsInstance<ViewPager2>().first { it.adapter != null }
        assertTrue(pager.adapter!!.itemCount > 0)
        assertTrue(((pager.getChildAt(0) as RecyclerView).childCount) > 0)
    }

    @Test
    fun bootOnStartupTurnedOffInTheSettingsKeepsTheBootReceiverFromStartingTheApp() {
        val intent = Intent(app, SettingActivity::class.java).putExtra("isFrom", 12)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        screen.findViewById<View>(R.id.llOtherSetting).performClick()
        StandInCalls.awaitMain { screen.supportFragmentManager.findFragmentByTag("GeneralSettingOtherSettingFragment")?.view != null }
        screen.findViewById<View>(R.id.firstRow).performClick()
        assertEquals(false, PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_CANBOOTONSTARTUP, true))

        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aSubtitleChosenInThePlayerIsDownloadedStoredAndApplied() {
        val servers = StandIns.start()
        try {
            val db: PSDatabase = KoinJavaComponent.getKoin().get()
            val playlist = ConnectionInfoModel(playlistName = "Panel", type = PSConnectionType.PORTAL, domainUrl = "http://127.0.0.1:9", username = "demo", password = "demo")
            playlist.uid = runBlocking { db.connectionInfoDao().insertConnectionRaw(playlist) }
            PurpleSDK.db.setCurrentConnectionModel(playlist)
            // From the player of a movie: the track dialog's download row opens the search; the first subtitle the service found is chosen.
            val intent = Intent(app, PlayerActivity::class.java).putExtra("whatfrom", PSStreamType.VOD.toString()).putExtra("Stream_ids", "201")
                .putExtra("PLAYER_MODEL", PlayerModel(media_name = "The Long Road", media_url = servers.panelUrl() + "/movie/demo/demo/201.ts"))
            val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
            StandInCalls.awaitMain { player.trackSelector?.currentMappedTrackInfo != null }
            player.findViewById<View>(R.id.btn_subtitle).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            player.supportFragmentManager.fragments.filterIsInstance<AudioSubtitleDialog>().single().requireView().findViewById<View>(R.id.txt_download_subtitle).performClick()
            val list = { player.supportFragmentManager.findFragmentByTag("SubtitleDownloadDialog")?.view?.findViewById<VerticalGridView>(R.id.vgvSubtitleList) }
            StandInCalls.awaitMain { list()?.findViewHolderForAdapterPosition(0) != null }
            (list()!!.findViewHolderForAdapterPosition(0) as DownloadSubtitleAdapter.SubtitleViewHolder).binding.container.performClick()
            val subtitles = { player.exoPlayer!!.currentMediaItem!!.localConfiguration!!.subtitleConfigurations }
            StandInCalls.awaitMain { subtitles().isNotEmpty() }
            val path = runBlocking { SubtitleDao(db).getByContentId(playlist.uid, 0, "201") }.single().downloadedPath
            assertTrue(File(app.filesDir, "subtitles/$path").readText().contains("line one"))
            assertEquals(Uri.fromFile(File(app.filesDir, "subtitles/$path")), subtitles().single().uri)
        } finally {
            servers.stop()
        }
    }

    @Test
    fun afterACloudLoginTheAccountPageListsTheCloudsLoginDevicesAndDeletesTheAccount() {
        val servers = StandIns.start()
        try {
            PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/") // as the splash screen sets it from the remote config
            // The account is logged in on another device too.
            StandInCalls.post("https://login.example/api/login", "email" to "demo@example.com", "password" to "secret1", "device_key" to "AA:BB:CC:DD:EE:FF", "device_name" to "Living room TV")
            val login = Robolectric.buildActivity(PurpleLoginActivity::class.java, Intent(app, PurpleLoginActivity::class.java).putExtra("loginType", 6)).setup().get()
            val form = login.supportFragmentManager.fragments.single().requireView()
            form.findViewById<EditText>(R.id.edt_cloud_email).setText("demo@example.com")
            form.findViewById<EditText>(R.id.edt_cloud_password).setText("secret1")
            form.findViewById<View>(R.id.btn_cloud_login).performClick()
            StandInCalls.awaitMain { shadowOf(login).nextStartedActivity != null }
            val screen = open(0) // the account page
            StandInCalls.awaitMain { screen.binding.itemList.adapter != null }
            assertEquals(1, screen.binding.itemList.adapter!!.itemCount)
            // Delete account: the cloud no longer has it, and the user is signed out with a message.
            screen.binding.txtDeleteAccount.performClick()
            var next: Intent? = null
            StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
            assertEquals(NewTVLoginOptionActivity::class.java.name to app.getString(R.string.logout_success), next!!.component!!.className to ShadowToast.getTextOfLatestToast())
            assertNull(servers.accounts.users["demo@example.com"])
            val again = open(0)
            StandInCalls.awaitMain { again.binding.layoutNotLoggedInAc.isShown }
        } finally {
            servers.stop()
        }
    }

    @Test
    fun deletingAnAccountAlreadyDeletedElsewhereShowsTheFailureAndStaysSignedIn() {
        val servers = StandIns.start()
        try {
            PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/")
            var user: Int? = null
            PurpleSDK.loginCloudUser(UserLoginRequestModel("demo@example.com", "secret1", null, package_name = "app.test"))
                .onSuccessResponse { c, _ -> user = c }.execute()
            StandInCalls.awaitMain { user != null }
            // The account is deleted from another device, so the cloud refuses this device's delete.
            val token = Regex("tok-[0-9a-f-]+").find(StandInCalls.post("https://login.example/api/login", "email" to "demo@example.com", "password" to "secret1"))!!.value
            StandInCalls.post("https://login.example/api/delete-account", "token" to token)
            val screen = open(0)
            screen.binding.txtDeleteAccount.performClick()
            StandInCalls.awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_delete_account_failed) }
            assertTrue(screen.binding.layoutLoggedInAc.isShown)
            assertNull(shadowOf(screen).nextStartedActivity)
        } finally {
            servers.stop()
        }
    }
}
