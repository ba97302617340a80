package com.alletec.player.activities

import android.content.Intent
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

    private fun start(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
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
}
