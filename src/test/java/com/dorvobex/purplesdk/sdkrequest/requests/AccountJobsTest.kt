package com.dorvobex.purplesdk.sdkrequest.requests

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.config.AppSession
import app.core.PrefsStore
import app.jaldelin.ActivateJaldeLinActivity
import app.modules.ViewModelModuleKt
import com.alletec.player.activities.PurchaseActivity
import com.example.purpleiptv.R
import com.google.gson.Gson
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import app.viewmodels.CloudDeviceViewModel
import app.viewmodels.LoginViewModel
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** The user-id/PIN and OneStream logins, the stored playlists and device activation, through PurpleSDK against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        servers = startSdkWithStandIns()
    }

    @After
    fun tearDown() {
        stopKoin()
        servers.stop()
    }

    private fun await(start: ((Int) -> Unit, (PSError) -> Unit) -> Unit): Pair<Int?, PSError?> {
        var code: Int? = null
        var error: PSError? = null
        start({ code = it }, { error = it })
        StandInCalls.awaitMain { code != null || error != null }
        return code to error
    }

    private fun connections() = runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections() }

    @Test
    fun userIdPinLoginStoresTheAccountAndRefusesAWrongPin() {
        GlobalContext.get().get<AppSession>().config = ConfigModel(onlineLogin = "https://login.example/online/login")
        val wrong = await { ok, fail -> PurpleSDK.userIdPinLogin("1001", "9999").onResponse(ok).onError(fail).execute() }
        assertEquals(null, wrong.first)
        assertEquals(0, connections().size)
        val right = await { ok, fail -> PurpleSDK.userIdPinLogin("1001", "1234").onResponse(ok).onError(fail).execute() }
        assertEquals(right.second.toString(), 1, connections().size)
    }

    @Test
    fun userIdPinRegisterAnswersTheRegisterScreenWithItsSuccess() {
        GlobalContext.get().get<AppSession>().config = ConfigModel(onlineRegister = "https://login.example/online/register")
        val screen = LoginViewModel(RuntimeEnvironment.getApplication())
        screen.registerWithUserIdPin("2002", "4321")
        StandInCalls.awaitMain { screen.userIdPinRegister.value != null }
        assertEquals(4, screen.userIdPinRegister.value)
        // The same user id again: the stand-in answers "Userid already taken".
        screen.registerWithUserIdPin("2002", "1111")
        StandInCalls.awaitMain { screen.userIdPinRegister.value is PSError }
        assertEquals(13, (screen.userIdPinRegister.value as PSError).errorCode)
    }

    @Test
    fun oneStreamLoginStoresTheLineAndRefusesWrongCredentials() {
        val wrong = await { ok, fail -> PurpleSDK.oneStreamLogin(servers.panelUrl()).setUsername("demo").setPassword("bad").setPlaylistName("OS").onResponse(ok).onError(fail).execute() }
        assertEquals(null, wrong.first)
        val right = await { ok, fail -> PurpleSDK.oneStreamLogin(servers.panelUrl()).setUsername("demo").setPassword("demo").setPlaylistName("OS").onResponse(ok).onError(fail).execute() }
        assertEquals(right.second.toString(), PSConnectionType.ONESTREAM, connections().single().type)
    }

    @Test
    fun switchingPlaylistsMakesTheChosenStoredOneCurrent() {
        for ((line, name) in listOf("demo" to "First", "trial" to "Second"))
            await { ok, fail -> PurpleSDK.xstreamLogin(servers.panelUrl()).setUsername(line).setPassword(line).setPlaylistName(name).onResponse(ok).onError(fail).execute() }
        val first = connections().single { it.playlistName == "First" }
        val switched = await { ok, fail -> PurpleSDK.switchPlaylist(first.uid).onResponse(ok).onError(fail).execute() }
        assertEquals(switched.second.toString(), "First", PurpleSDK.getConnection()?.playlistName)
    }

    @Test
    fun activationScreenShowsThePlansAndAPaymentLinkButTheDeviceStaysUnpaid() {
        PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/")
        var user: Int? = null
        PurpleSDK.loginCloudUser(UserLoginRequestModel("demo@example.com", "secret1", null, package_name = "app.test"))
            .onSuccessResponse { c, _ -> user = c }.onErrorResponse { user = -it.errorCode }.execute()
        StandInCalls.awaitMain { user != null }
        assertEquals(1, user)
        // The plans screen, as the app opens it for a device to add: it lists the plans; a plan chosen and purchased opens the payment page.
        PrefsStore.init(RuntimeEnvironment.getApplication())
        loadKoinModules(ViewModelModuleKt.viewModelModule)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivateJaldeLinActivity::class.java)
            .putExtra("device_model", Gson().toJson(AddDeviceModel(device_title = "TV", mac_id = "00:22")))
        val screen = Robolectric.buildActivity(ActivateJaldeLinActivity::class.java, intent).setup().get()
        StandInCalls.awaitMain { screen.binding.constraint1YearSelection.isVisible }
        assertEquals("Monthly" to "Yearly", screen.binding.labelThree.text.toString() to screen.binding.labelOne.text.toString())
        screen.binding.constraint1YearSelection.performClick()
        screen.binding.titleText.performClick()
        // The confirmation's button that the screen wires to the purchase.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryButton).performClick()
        var next: Intent? = null
        StandInCalls.awaitMain { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PurchaseActivity::class.java.name, next!!.component!!.className)
        val screenModel = CloudDeviceViewModel()
        screenModel.fetchDeviceList()
        StandInCalls.awaitMain { screenModel.deviceList.value != null }
        val device = (screenModel.deviceList.value as GetDeviceResponse).data!!.single()
        assertEquals("https://login.example/pay/${device.id}/2", next!!.getStringExtra("purchase_url"))
        assertEquals(0 to 0, device.is_active to device.payment_status)
    }
}
