package com.dorvobex.purplesdk.sdkcore

import app.download.DownloadManager
import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** PurpleSDK.initialize on the SDK's Koin module, as the application starts it, and a login through it. */
@RunWith(RobolectricTestRunner::class)
class PurpleSDKTest {
    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(PskoinmodulesKt.getPurpleSdkKoinModule())
        }
        PurpleSDK.initialize(app, false, "English", false, false, "", "", true, "https://rec.example/rec/", false, "TestApp",
            PSDKDownloadConfiguration(), loadPreference = PSLoadPreference.PREFER_PERFORMANCE, enableVpnBlocking = true)
    }

    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun initializeResolvesEveryModuleEntry() {
        val koin = GlobalContext.get()
        for (factory in PskoinmodulesKt.getPurpleSdkKoinModule().mappings.values) {
            assertNotNull(koin.get<Any>(factory.beanDefinition.primaryType))
        }
        assertEquals("https://rec.example/rec/", koin.get<SessionManager>().baseUrl)
        assertEquals("https://rec.example/rec/", PurpleSDK.getRecordingBaseUrl())
        assertEquals(PSLoadPreference.PREFER_PERFORMANCE, PurpleSDK.performanceType())
        assertSame(koin.get<DownloadManager>(), koin.get<DownloadManager>())
        assertNotNull(PurpleSDK.db)
    }

    @Test
    fun xtreamLoginStoresTheConnection() = runBlocking {
        val servers = StandIns.start()
        try {
            var code: Int? = null
            var error: PSError? = null
            PurpleSDK.xstreamLogin(servers.panelUrl()).setPlaylistName("Panel").setUsername("demo").setPassword("demo")
                .onResponse { code = it }.onError { error = it }.execute()
            StandInCalls.awaitMain { code != null || error != null }

            assertNull(error)
            val stored = GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections().single()
            assertEquals("demo" to "Panel", stored.username to stored.playlistName)
        } finally {
            servers.stop()
        }
    }
}
