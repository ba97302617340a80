package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import java.time.Duration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.databinding2.BaseDataBinding
import app.vpn.VpnStartActivity
import com.alletec.player.dialogs.ProfileImageChooserDialog
import com.example.purpleiptv.R
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import app.config.PsConfigurations
import app.core.PrefKeys
import app.core.PrefsStore
import app.epg.StandInCalls
import app.epg.StreamRepository
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.google.gson.Gson
import com.talnevex.sdk.service.MassiveRemoteService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

/** Profiles, VPN, watch history and recordings, each from its screen with a stored Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileVpnJobsTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", MassiveRemoteService::class.java.name))
        servers = StandIns.start()
        RuntimeEnvironment.getApplication()
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "Mobile")
        PrefsStore.put(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        val config = PsConfigurations().apply {
            psLoginType = PSLoginType.XSTREAM
            playlistType = PSPlaylistType.XSTREAM
            baseUrl = servers.panelUrl()
            username = "demo"
            password = "demo"
            playlistName = "Panel"
        }
        var code: Int? = null
        val reply = StandInCalls.get("${servers.panelUrl()}/player_api.php?username=demo&password=demo")
        KoinJavaComponent.get<StreamRepository>(StreamRepository::class.java).saveConnection(reply, config, false, null, null, null) { c: Int -> code = c }
        StandInCalls.awaitMain { code != null }
        // From the start: SplashActivity fetches the config and routes the stored playlist to its dashboard.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
    }

    @After
    fun tearDown() {
        PrefsStore.clear()
        stopKoin()
        servers.stop()
    }

    private fun playlist(): Intent = Intent().putExtra("playlist_model", Gson().toJson(PSPrefs.connectionModel))

    @Test
    fun aCreatedProfileIsListedAndChoosingItOpensTheContent() {
        val add = Robolectric.buildActivity(AddProfileActivity::class.java, playlist().setClass(RuntimeEnvironment.getApplication(), AddProfileActivity::class.java)).setup().get()
        add.binding.searchInput.setText(" Kids ")
        add.binding.subtitleText.performClick()
        StandInCalls.awaitMain { add.isFinishing }
        val choose = Robolectric.buildActivity(ChooseProfileActivity::class.java, playlist().setClass(RuntimeEnvironment.getApplication(), ChooseProfileActivity::class.java)).setup().get()
        StandInCalls.awaitMain { choose.profiles.isNotEmpty() }
        assertEquals("Kids", choose.profiles[0].profileName)
        val list: RecyclerView = choose.binding.rvChooseProfiles
        list.measure(0, 0); list.layout(0, 0, 1000, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(choose).nextStartedActivity; next != null }
        assertEquals("Kids", PSPrefs.getActivateProfile()!!.profileName)
    }

    @Test
    fun savingAnUnchangedProfileClosesTheEditScreen() {
        val profile = Gson().toJson(UserProfileModel(profileName = "Kids", pin = "", profileImage = "", parentalPin = ""))
        val intent = playlist().setClass(RuntimeEnvironment.getApplication(), AddProfileActivity::class.java).putExtra("isEdit", true).putExtra("profile_model", profile)
        val edit = Robolectric.buildActivity(AddProfileActivity::class.java, intent).setup().get()
        edit.binding.subtitleText.performClick()
        StandInCalls.awaitMain { edit.isFinishing }
    }

    @Test
    fun theAvatarChooserListsTheCloudsAvatars() {
        val add = Robolectric.buildActivity(AddProfileActivity::class.java, playlist().setClass(RuntimeEnvironment.getApplication(), AddProfileActivity::class.java)).setup().get()
        add.binding.leftContainer.performClick()
        StandInCalls.awaitMain { (add.supportFragmentManager.findFragmentByTag("ProfileImageChooserDialog") as? ProfileImageChooserDialog)?.imageAdapter?.itemCount == 2 }
        val rows = (add.supportFragmentManager.findFragmentByTag("ProfileImageChooserDialog") as ProfileImageChooserDialog).imageAdapter.currentList
        assertEquals(listOf("Animals" to 3, "Shapes" to 3), rows.map { it.catName to it.avtarList.size })
    }

    @Test
    fun theVpnScreenListsTheServersOfTheConfigsVpnList() {
        // The screen binds the OpenVPN core (the stand-in) while it shows.
        val app = RuntimeEnvironment.getApplication()
        val core = Robolectric.buildService(OpenVPNService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVPNService::class.java), core.get().onBind(Intent(OpenVPNService.START_SERVICE)))
        val vpn = Robolectric.buildActivity(VPNActivity::class.java).setup().get()
        val b = VPNActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(vpn) as BaseDataBinding
        StandInCalls.awaitMain { b.txtSelectedServer.text.isNotEmpty() }
        assertEquals("Germany (Frankfurt)", b.txtSelectedServer.text.toString())
    }

    @Test
    fun aPlayedMovieIsRecordedInTheHistoryAndListed() {
        // From the movie screen: "Watch now" plays the movie; left at 0.7 s, it is in the history, and opened again it resumes there.
        var fetched: Any? = null
        PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.VOD).onResponse { fetched = it }.onError { fetched = it }.execute()
        StandInCalls.awaitMain { fetched != null }
        val screen = Robolectric.buildActivity(ShowDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity::class.java)
            .putExtra("STREAM_TYPE", PSStreamType.VOD)).setup().get()
        val tick = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        StandInCalls.awaitMain { tick(); screen.binding.vgvChannelList.findViewHolderForAdapterPosition(0) != null }
        screen.binding.vgvChannelList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardView).performClick()
        // Where the player is put (seeks): the clock also moves with the screens' animations, so the resumed position is read there.
        val seeks = mutableListOf<Long>()
        val watch = {
            screen.binding.btnWatchNowSD.performClick()
            StandInCalls.awaitMain { tick(); shadowOf(screen).peekNextStartedActivity()?.hasExtra("PLAYER_MODEL") == true }
            Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(screen).nextStartedActivity).create().also {
                it.get().exoPlayer!!.addListener(object : Player.Listener {
                    override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                        if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) seeks += new.positionMs
                    }
                })
            }.start().postCreate(null).resume().visible()
        }
        val played = watch()
        StandInCalls.awaitMain { tick(); played.get().exoPlayer!!.currentPosition >= 700 }
        played.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(played.get().isFinishing)
        played.pause().stop().destroy()
        var history: List<HistoryModel> = emptyList()
        var asked = false
        StandInCalls.awaitMain { if (!asked) { asked = true; PurpleSDK.db.history().getAllHistory { history = it; asked = false } }; history.isNotEmpty() }
        assertEquals("201", history.single().contentId)

        val resumed = watch().get().exoPlayer!!
        StandInCalls.awaitMain { tick(); resumed.playbackState == Player.STATE_READY && seeks.isNotEmpty() }
        assertEquals(700.0, seeks.last().toDouble(), 50.0)
        assertTrue(resumed.currentPosition >= seeks.last())
    }
}
