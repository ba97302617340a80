package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.AppSession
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
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlanInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val screen = CloudDeviceViewModel()
        screen.addDevice(AddDeviceModel(device_title = "TV", mac_id = "00:22"))
        StandInCalls.awaitMain { screen.addDeviceResult.value != null }
        val device = screen.addDeviceResult.value as SingleDeviceInfo
        screen.fetchPlanList()
        StandInCalls.awaitMain { screen.planList.value != null }
        assertEquals("Monthly", (screen.planList.value as List<*>).filterIsInstance<PlanInfo>().first().plan_name)
        screen.activateDevice(device.id.toString(), "1")
        StandInCalls.awaitMain { screen.activateDeviceResult.value != null }
        assertTrue(screen.activateDeviceResult.value.toString().contains("/pay/${device.id}/1"))
        screen.fetchDeviceList()
        StandInCalls.awaitMain { screen.deviceList.value != null }
        assertEquals(0 to 0, (screen.deviceList.value as GetDeviceResponse).data!!.single().let { it.is_active to it.payment_status })
    }
}
