package com.alletec.player.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config.AppSession
import com.alletec.player.fragments.UserIdPinRegisterFragment
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import androidx.appcompat.app.AppCompatActivity
import app.core.PrefsStore
import app.core.PrefKeys
import app.dialogs.CommonDialog
import app.viewmodels.LoginViewModel2
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.epg.StandInCalls
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.example.purpleiptv.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import de.blinkt.openvpn.core.OpenVPNService
import stubs.server.StandIns

/** The login screens' jobs, from the form to the stored playlist, against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [DeviceIdShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJobsTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        // The bandwidth-sharing service the application binds at its start stays unbound here.
        ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", MassiveRemoteService::class.java.name))
        servers = StandIns.start()
        RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // The app's singletons outlive the test: its stored settings and Koin go with it.
        PrefsStore.clear()
        stopKoin()
        servers.stop()
    }

    /** Opens the login screen on [loginType], fills the form's fields, presses [submit]; returns the screen it opens next. */
    private fun login(
        loginType: Int, submit: Int, vararg fields: Pair<Int, String>, activity: Class<out AppCompatActivity> = LoginActivity::class.java
    ): String = nextScreen(fill(loginType, submit, *fields, activity = activity))

    /** Opens the login screen on [loginType], fills the form's fields and presses [submit] (none: -1). */
    private fun fill(
        loginType: Int, submit: Int, vararg fields: Pair<Int, String>, activity: Class<out AppCompatActivity> = LoginActivity::class.java
    ): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), activity).putExtra("loginType", loginType)
        val screen = Robolectric.buildActivity(activity, intent).setup().get()
        val form = screen.supportFragmentManager.fragments.single().requireView()
        fields.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        if (submit != -1) form.findViewById<View>(submit).performClick()
        return screen
    }

    /** The config the splash screen loads before any login screen opens (device-code, MAC-key and QR addresses). */
    private fun loadConfig() {
        val splash = LoginViewModel2().apply { loadConfig() }
        StandInCalls.awaitMain { splash.config.value != null }
    }

    private fun nextScreen(screen: AppCompatActivity): String {
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    private fun storedConnections(): List<ConnectionInfoModel> {
        var list: List<ConnectionInfoModel>? = null
        PurpleSDK.getDb().connection().getAllConnections { list = it ?: emptyList() }
        StandInCalls.awaitMain { list != null }
        return list!!
    }

    @Test
    fun xtreamLoginStoresThePlaylist() {
        val next = login(
            0, R.id.btnXstreamSubmit, R.id.edtXstreamPlaylistName to "Panel", R.id.edtXstreamUrl to servers.panelUrl(),
            R.id.edtXstreamUsername to "demo", R.id.edtXstreamPwd to "demo"
        )
        assertEquals(PlaylistActivity::class.java.name, next)
        val stored = storedConnections().single()
        assertEquals(PSLoginType.XSTREAM to "demo", stored.loginType to stored.username)
    }

    @Test
    fun m3uLoginStoresThePlaylist() {
        val next = login(
            1, R.id.btnAddPlaylistSubmit, R.id.edtPlayListName to "List",
            R.id.edtPlaylistUrl to "${servers.panelUrl()}/get.php?username=demo&password=demo&type=m3u_plus"
        )
        assertEquals(PlaylistActivity::class.java.name, next)
        assertEquals(PSLoginType.M3U, storedConnections().single().loginType)
    }

    @Test
    fun cloudLoginOpensTheAccountsPlaylists() {
        PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/") // as the splash screen sets it from the remote config
        val next = login(
            6, R.id.btn_cloud_login, R.id.edt_cloud_email to "demo@example.com", R.id.edt_cloud_password to "secret1",
            activity = PurpleLoginActivity::class.java
        )
        assertEquals(PlaylistActivity::class.java.name, next)
    }

    /** Waits for the stored code, checks the "Activation" dialog's [count] of devices left and presses its OK; returns the screen it opens. */
    private fun confirmActivation(screen: AppCompatActivity, title: String, count: String): String {
        StandInCalls.awaitMain { PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE) == "ABCD1234" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(title to count, dialog.findViewById<TextView>(R.id.action).text.toString() to dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.subtitle).performClick()
        return nextScreen(screen)
    }

    @Test
    fun deviceCodeActivationStoresAKnownCodesPlaylistAndRefusesAnUnknownOne() {
        loadConfig()
        val app = RuntimeEnvironment.getApplication()
        // The options screen's "Activate device": an empty code, then a code the stand-in does not know (the screen asks to confirm).
        val screen = fill(2, R.id.labelText)
        assertEquals(app.getString(R.string.emptyCodeMessage), ShadowToast.getTextOfLatestToast())
        val form = screen.supportFragmentManager.fragments.single().requireView()
        form.findViewById<EditText>(R.id.edtLoginCode).setText("NOSUCH01")
        form.findViewById<View>(R.id.labelText).performClick()
        StandInCalls.awaitMain { ShadowDialog.getLatestDialog() is CommonDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.subtitle).performClick()
        StandInCalls.awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.genericError) }
        form.findViewById<EditText>(R.id.edtLoginCode).setText("ABCD1234")
        form.findViewById<View>(R.id.labelText).performClick()
        assertEquals(PlaylistActivity::class.java.name, confirmActivation(screen, "Activation", "2 pending devices left"))
        assertEquals(PSLoginType.ACTIVATE_DEVICE, storedConnections().single().loginType)
    }

    @Test
    fun activateModeLoginScreenActivatesAKnownCode() {
        // The login screen the start opens when the config's mode is "Activate".
        loadConfig()
        val screen = fill(8, R.id.detail_title_text, R.id.search_input to "ABCD1234")
        assertEquals(PlaylistActivity::class.java.name, confirmActivation(screen, "Device activation", "2 pending devices left"))
    }

    @Test
    fun unlockScreenActivatesAKnownCode() {
        loadConfig()
        val screen = Robolectric.buildActivity(UnlockMethodActivity::class.java).setup().get()
        screen.binding.inputField.setText("ABCD1234")
        screen.binding.btnActivate.performClick()
        assertEquals(PlaylistActivity::class.java.name, confirmActivation(screen, "Activation", "You can activate 2 more devices"))
        assertEquals(PSLoginType.ACTIVATE_DEVICE, storedConnections().single().loginType)
    }

    @Test
    fun macKeyLoginStoresThePlaylist() {
        loadConfig()
        PrefsStore.put(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY, "MACKEY01") // the key this device shows, entered at the portal
        assertEquals(PlaylistActivity::class.java.name, nextScreen(fill(5, -1)))
        assertEquals(PSLoginType.MAC_KEY, storedConnections().single().loginType)
    }

    @Test
    fun qrLoginStoresThePlaylistOnceTheCodeIsActivated() {
        loadConfig()
        val screen = fill(4, -1)
        val shown = screen.supportFragmentManager.fragments.single().requireView().findViewById<TextView>(R.id.qrCodeText)
        StandInCalls.awaitMain { shown.text.isNotEmpty() }
        // The user opens the QR's address on a phone and activates the code with a user id and PIN.
        StandInCalls.post("https://login.example/online/activate/${shown.text}", "userid" to "1001", "pwd" to "1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the screen's next poll
        assertEquals(PlaylistActivity::class.java.name, nextScreen(screen))
        assertEquals(PSLoginType.QR_CODE, storedConnections().single().loginType)
    }

    @Test
    fun codeAndDnsLoginOpensTheNextScreen() {
        loadConfig()
        val next = login(3, R.id.btnDnsCodeLoginSubmit, R.id.edtDnsCodeLoginUsername to "demo", R.id.edtDnsCodeLoginPwd to "demo")
        assertEquals(FetchDataActivity::class.java.name, next)
        assertEquals(PSLoginType.LOGIN_WITH_CODE, storedConnections().single().loginType)
    }

    @Test
    fun cloudRegisterShowsItsMessageAndLogoutReturnsToTheSignedOutPage() {
        PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/")
        val intent = Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity::class.java).putExtra("loginType", 7) // the register tab
        val form = Robolectric.buildActivity(PurpleLoginActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single().requireView()
        mapOf(R.id.edt_cloud_first_name to "Ann", R.id.edt_cloud_last_name to "Lee", R.id.edt_cloud_email to "ann@example.com", R.id.edt_cloud_password to "secret9")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.btn_cloud_register).performClick()
        val registered = RuntimeEnvironment.getApplication().getString(R.string.cloud_registered)
        StandInCalls.awaitMain { ShadowToast.getTextOfLatestToast() == registered }
        // Logout from the settings' logout options: the device is logged out and the signed-out login page opens.
        ServiceBindings.unbindable(ComponentName("com.example.purpleiptv", OpenVPNService::class.java.name))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        SettingActivity.onLogoutOptionPositive(settings)
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(settings).nextStartedActivity; next?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun userIdPinFormsLoginControlLogsInAndItsRegisterControlOpensRegister() {
        GlobalContext.get().get<AppSession>().config = ConfigModel(onlineLogin = "https://login.example/online/login") // as the splash screen sets it
        assertEquals(PlaylistActivity::class.java.name, login(6, R.id.form_label_second, R.id.edtLoginId to "1001", R.id.edtLoginPwd to "1234"))
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("loginType", 6)).setup().get()
        val form = screen.supportFragmentManager.fragments.single().requireView()
        assertEquals(listOf("Login", "Register"), listOf(R.id.form_label_second, R.id.form_label_third).map { form.findViewById<TextView>(it).text.toString() })
        form.findViewById<View>(R.id.form_label_third).performClick()
        StandInCalls.awaitMain { screen.supportFragmentManager.fragments.singleOrNull() is UserIdPinRegisterFragment }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun loginOptionsOnAPhoneShowTheThreeOptionsAndEachOpensItsScreen() {
        val screen = Robolectric.buildActivity(NewTVLoginOptionActivity::class.java).setup().get()
        val list = screen.binding.rvChooseOption
        StandInCalls.awaitMain { list.childCount == 3 }
        val cards = (0 until 3).map { list.getChildAt(it) }
        assertEquals(listOf("Login", "Add user", "Activate device"), cards.map { it.findViewById<TextView>(R.id.optionalText).text.toString() })
        assertTrue(cards.zipWithNext().all { (a, b) -> a.right <= b.left } && cards.last().right <= list.width)
        val opened = cards.map { card -> card.performClick(); shadowOf(screen).nextStartedActivity.let { it.component!!.className to it.getIntExtra("loginType", -1) } }
        assertEquals(listOf(LoginActivity::class.java.name to 3, PurpleLoginActivity::class.java.name to 6, LoginActivity::class.java.name to 2), opened)
    }
}
