package com.dorvobex.purplesdk.sdkrequest.requests

import app.epg.StandInCalls
import app.config.AppSession
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests.PSRecordingRequest
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import kotlinx.coroutines.GlobalScope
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

/** The SDK's login, QR and recording requests against the stand-ins, started the way the app starts them (PurpleSDK). */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PSLoginRequestTest {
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

    private fun xstream(user: String, password: String, playlist: String = "Panel"): Pair<Int?, PSError?> {
        var code: Int? = null
        var error: PSError? = null
        PurpleSDK.xstreamLogin(servers.panelUrl()).setUsername(user).setPassword(password).setPlaylistName(playlist)
            .onResponse { code = it }.onError { error = it }.execute()
        StandInCalls.awaitMain { code != null || error != null }
        return code to error
    }

    @Test
    fun xstreamLoginStoresTheAccountOnceAndRefusesWrongCredentials() {
        assertEquals(2, xstream("demo", "demo").first)
        assertEquals(1, runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections() }.size)
        assertEquals(3, xstream("demo", "demo").second?.errorCode)
        // the panel's unauthorized reply is fetched once more by GET, then reported as a failure
        assertEquals(1, xstream("demo", "wrong", "Other").second?.errorCode)
    }

    @Test
    fun m3uLoginStoresThePlaylistOnce() {
        fun m3u(): Pair<Int?, PSError?> {
            var code: Int? = null
            var error: PSError? = null
            PurpleSDK.m3uLogin(servers.panelUrl() + "/get.php?username=demo&password=demo&type=m3u_plus").setPlaylistName("List")
                .onResponse { code = it }.onError { error = it }.execute()
            StandInCalls.awaitMain { code != null || error != null }
            return code to error
        }
        assertEquals(1, m3u().first)
        assertEquals(PSConnectionType.PLAYLIST, runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections() }.single().type)
        assertEquals(3, m3u().second?.errorCode)
    }

    @Test
    fun dnsLoginTriesEachConfiguredDnsUntilOneAcceptsTheAccount() {
        GlobalContext.get().get<AppSession>().config = ConfigModel(dnsArray = arrayListOf(
            DnsModel("1", "Down", "http://127.0.0.1:1"), DnsModel("2", "Panel", servers.panelUrl())))
        var code: Int? = null
        var error: PSError? = null
        PurpleSDK.dnsLogin("demo", "demo", "R1").setPlaylistName("Dns").onResponse { code = it }.onError { error = it }.execute()
        StandInCalls.awaitMain { code != null || error != null }
        assertEquals(error.toString(), 1, code)
        assertEquals(servers.panelUrl(), runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections() }.single().domainUrl)
    }

    @Test
    fun codeLoginStoresTheConnectionOfAKnownCodeAndRefusesAnUnknownOne() {
        GlobalContext.get().get<AppSession>().config = ConfigModel(app_api_endpoint = "https://login.example/code/")
        fun code(loginCode: String): Pair<Int?, PSError?> {
            var code: Int? = null
            var error: PSError? = null
            PurpleSDK.loginWithCode(loginCode).onResponse { code = it }.onError { error = it }.execute()
            StandInCalls.awaitMain { code != null || error != null }
            return code to error
        }
        assertEquals(-1, code("CODE1234").first)
        assertEquals(1, runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections() }.size)
        assertEquals(1, code("NOPE").second?.errorCode)
    }

    @Test
    fun qrSessionStaysPendingUntilThePhonePostsTheLogin() {
        var session: PSQRGenerateResponse? = null
        PurpleSDK.generateQR("app", "TV").onSuccessResponse { _, r -> session = r }.execute(GlobalScope)
        StandInCalls.awaitMain { session != null }
        fun status(): String {
            var reply: String? = null
            PurpleSDK.checkQRStatus(session!!.sessionId!!).onSuccessResponse { _, r -> reply = r }.execute(GlobalScope)
            StandInCalls.awaitMain { reply != null }
            return reply!!
        }
        assertTrue(status().contains("pending"))
        StandInCalls.post(session!!.loginUrl!!, "username" to "demo", "password" to "demo")
        assertTrue(status().contains("\"username\":\"demo\""))
    }

    @Test
    fun scheduledRecordingIsListedAndARequestWithoutScheduleIsRefused() {
        var reply: Any? = null
        var error: PSCloudError? = null
        val start = System.currentTimeMillis() + 3_600_000
        PSRecordingRequest.CreateScheduleRecording().setRecordingRequest(RecordingScheduleReq(servers.panelUrl() + "/live/demo/demo/1.ts", start, start + 60_000, "One", "News"))
            .onSuccessResponse { _, r -> reply = r }.onErrorResponse { error = it }.execute()
        StandInCalls.awaitMain { reply != null || error != null }
        assertEquals("Recording scheduled", reply)
        reply = null
        PSRecordingRequest.FetchScheduledRecording(1, 10, PSRecordingStatus.SCHEDULED).onSuccessResponse { _, r -> reply = r }.execute()
        StandInCalls.awaitMain { reply != null }
        assertEquals("News", (reply as GetRecordingResponse).recordings!!.single()!!.programmeName)
        PSRecordingRequest.CreateScheduleRecording().onErrorResponse { error = it }.execute()
        StandInCalls.awaitMain { error != null }
        assertEquals(6, error!!.errorCode)
    }
}
