package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.leanback.widget.VerticalGridView
import adapters.DownloadSubtitleAdapter
import com.alletec.player.models.PlayerModel
import android.view.View
import android.widget.EditText
import app.core.PrefKeys
import app.core.PrefsStore
import app.dao.SubtitleDao
import app.epg.StandInCalls
import com.alletec.player.receiver.BootReceiver
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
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
            // From the player of a movie: the subtitle button's dialog lists what the service found; the first one is chosen.
            val intent = Intent(app, PlayerActivity::class.java).putExtra("whatfrom", PSStreamType.VOD.toString()).putExtra("Stream_ids", "201")
                .putExtra("PLAYER_MODEL", PlayerModel(media_name = "The Long Road", media_url = "http://127.0.0.1:9/movie/demo/demo/201.mp4"))
            val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
            StandInCalls.awaitMain { player.exoPlayer?.currentMediaItem != null }
            player.findViewById<View>(R.id.btn_subtitle).performClick()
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
    fun afterACloudLoginTheAccountPageListsTheCloudsLoginDevices() {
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
            val screen = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
            screen.setupDeviceList()
            StandInCalls.awaitMain { screen.binding.itemList.adapter != null }
            assertEquals(1, screen.binding.itemList.adapter!!.itemCount)
        } finally {
            servers.stop()
        }
    }
}
