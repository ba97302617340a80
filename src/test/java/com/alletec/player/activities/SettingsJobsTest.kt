package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.PrefKeys
import app.core.PrefsStore
import app.epg.StandInCalls
import com.alletec.player.receiver.BootReceiver
import com.alletec.player.utils.MyApplication
import com.example.purpleiptv.R
import com.talnevex.sdk.service.MassiveRemoteService
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.Duration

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

}
