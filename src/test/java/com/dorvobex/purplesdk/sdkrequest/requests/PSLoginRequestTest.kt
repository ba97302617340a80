package com.dorvobex.purplesdk.sdkrequest.requests

import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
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

/** The SDK's login requests against the stand-in panel, started the way the app starts them (PurpleSDK). */
@RunWith(RobolectricTestRunner::class)
class PSLoginRequestTest {
    private lateinit var servers: StandIns

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        servers = StandIns.start()
        startKoin {
            androidContext(app)
            modules(PskoinmodulesKt.getPurpleSdkKoinModule())
        }
        PurpleSDK.initialize(app, false, "English", false, false, "", "", false, "", false, "TestApp",
            PSDKDownloadConfiguration(), loadPreference = PSLoadPreference.PREFER_PERFORMANCE)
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
}
