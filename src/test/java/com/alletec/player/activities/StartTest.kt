package com.alletec.player.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.purpleiptv.R
import app.core.PrefKeys
import app.core.PrefsStore
import app.epg.StandInCalls
import com.alletec.player.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ServiceBindings
import android.content.ComponentName
import com.talnevex.sdk.service.MassiveRemoteService
import stubs.server.StandIns
import app.config.PsConfigurations
import app.epg.StreamRepository
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import org.koin.java.KoinJavaComponent

/** The start: MyApplication (the manifest's application), then SplashActivity with the stand-in config, to the screen it routes to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        // The bandwidth-sharing service the application binds at its start stays unbound here.
        ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", MassiveRemoteService::class.java.name))
        servers = StandIns.start()
        RuntimeEnvironment.getApplication()
        // Onboarding done: a device type and a language chosen.
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "Mobile")
        PrefsStore.put(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
    }

    @After
    fun tearDown() {
        // The app's singletons outlive the test: its stored settings and Koin go with it.
        PrefsStore.clear()
        stopKoin()
        servers.stop()
    }

    private fun start(splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()): String {
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!.component!!.className.also { println("The start reached $it") }
    }

    @Test
    fun withoutPlaylistTheStartOpensTheLoginOptions() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals(NewTVLoginOptionActivity::class.java.name, start())
        // The config's login mode picks the login screen.
        servers.extras.config["app_mode"] = "Xstream"
        assertEquals(LoginActivity::class.java.name, start())
    }

    @Test
    fun anActivationCodeTheServerDoesNotKnowIsDropped() {
        PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "123456")
        assertEquals(NewTVLoginOptionActivity::class.java.name, start())
        assertEquals("", PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE))
    }

    @Test
    fun aStoredXtreamPlaylistOpensItsDashboard() {
        // The panel's login reply stored as a login stores it; without an activation code the start goes on to it.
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
        assertEquals(DashboardActivity::class.java.name, start())
    }

    @Test
    fun aFreshInstallShowsTheOnboardingThenTheLoginOptions() {
        PrefsStore.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var asked: Intent? = null
        StandInCalls.awaitMain { asked = shadowOf(splash.get()).nextStartedActivity; asked != null }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, asked).setup().get()
        val title = RuntimeEnvironment.getApplication().getString(R.string.title)
        StandInCalls.awaitMain { onboarding.findViewById<TextView>(androidx.leanback.R.id.title).text == title }
        onboarding.findViewById<View>(androidx.leanback.R.id.button_start).performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals("Mobile", PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE))
        // The splash paused under the onboarding gets its answer and resumes.
        shadowOf(splash.pause().get()).receiveResult(asked, shadowOf(onboarding).resultCode, null)
        assertEquals(NewTVLoginOptionActivity::class.java.name, start(splash.resume().get()))
    }

    @Test
    fun afterAnXtreamFormLoginTheStartOpensThePlaylists() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("loginType", 0)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val form = login.supportFragmentManager.fragments.single().requireView()
        mapOf(R.id.edtXstreamPlaylistName to "Panel", R.id.edtXstreamUrl to servers.panelUrl(), R.id.edtXstreamUsername to "demo",
            R.id.edtXstreamPwd to "demo").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.btnXstreamSubmit).performClick()
        StandInCalls.awaitMain { shadowOf(login).nextStartedActivity != null }
        assertEquals(PlaylistActivity::class.java.name, start())
    }
}
