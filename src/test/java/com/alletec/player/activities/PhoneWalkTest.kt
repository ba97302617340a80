package com.alletec.player.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.PrefsStore
import app.epg.StandInCalls
import com.alletec.player.utils.MyApplication
import com.example.purpleiptv.R
import com.talnevex.sdk.service.MassiveRemoteService
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ServiceBindings
import stubs.server.StandIns

/** The way in from the start on a 360x740 dp phone, by touch (native graphics measure the words as a device does): each screen's controls have a size, lie on the screen and take the touch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class], qualifiers = "w360dp-h740dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhoneWalkTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        listOf(MassiveRemoteService::class.java, OpenVPNService::class.java).forEach { ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", it.name)) }
        servers = StandIns.start()
    }

    @After
    fun tearDown() {
        PrefsStore.clear()
        stopKoin()
        servers.stop()
    }

    /** The shown controls and words under [root] that have no size or lie off the screen (outside a scrolling list). */
    private fun faults(root: View): List<String> {
        val bounds = Rect(0, 0, root.width, root.height)
        val found = mutableListOf<String>()
        fun scrolls(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }.any { it is ScrollView || it is NestedScrollView || it is RecyclerView }
        fun visit(view: View) {
            if (!view.isShown) return
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
            if (!(view.isClickable || view is EditText || view is TextView && view.text.isNotEmpty())) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val place = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
            if (view.width == 0 || view.height == 0) found += "$name is 0 px"
            else if (!scrolls(view) && !bounds.contains(place)) found += "$name lies off the screen at $place"
        }
        visit(root)
        return found
    }

    private fun check(root: View) = assertEquals(emptyList<String>(), faults(root))

    /** A finger's tap at the middle of [view], through the window it lies in, once that window's controls are checked. */
    private fun tap(view: View) {
        val root = view.rootView
        check(root)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun next(screen: Activity): Intent {
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
        return next!!
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun fromTheStartThroughSignInToLiveTvByTouch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val asked = next(splash.get())
        val onboarding = open<OnBoardingActivity>(asked)
        StandInCalls.awaitMain { onboarding.findViewById<TextView>(androidx.leanback.R.id.title).text.isNotEmpty() }
        tap(onboarding.findViewById(androidx.leanback.R.id.button_start))
        shadowOf(splash.pause().get()).receiveResult(asked, shadowOf(onboarding).resultCode, null)

        val options = open<NewTVLoginOptionActivity>(next(splash.resume().get()))
        StandInCalls.awaitMain { options.binding.rvChooseOption.childCount == 3 }
        tap(options.binding.rvChooseOption.getChildAt(0))
        val login = open<LoginActivity>(next(options))
        val form = login.supportFragmentManager.fragments.single().requireView()
        mapOf(R.id.edtDnsCodeLoginUsername to "demo", R.id.edtDnsCodeLoginPwd to "demo").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        tap(form.findViewById(R.id.btnDnsCodeLoginSubmit))

        // A type the code's server doesn't give is offered again in a prompt: its first button skips it.
        val fetch = open<FetchDataActivity>(next(login))
        var home: Intent? = null
        StandInCalls.awaitMain {
            fetch.retryDialog?.takeIf { it.isShowing }?.let { tap(it.binding.txtDialogBtn1) }
            home = shadowOf(fetch).nextStartedActivity; home != null
        }
        val dashboard = open<DashboardActivity>(home!!)
        StandInCalls.awaitMain { dashboard.binding.hgvRecentChannel.adapter != null }
        tap(dashboard.findViewById(R.id.m8)) // the header's settings control
        open<SettingActivity>(next(dashboard))
        tap(dashboard.findViewById(R.id.j7)) // the header's switch-login control asks first
        ShadowDialog.getLatestDialog().run { assertTrue(isShowing); dismiss() }
        Thread.sleep(1000) // the tiles drop a click within a second of the last
        tap(dashboard.binding.layoutLiveTv)
        val live = open<ShowChannelDetailActivity>(next(dashboard))
        StandInCalls.awaitMain { live.binding.vgvChannelList.childCount > 0 }
        check(live.window.decorView)
    }
}
