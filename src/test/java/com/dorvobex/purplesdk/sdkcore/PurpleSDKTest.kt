package com.dorvobex.purplesdk.sdkcore

import app.download.DownloadManager
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** PurpleSDK.initialize on the SDK's Koin module, as the application starts it. */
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
}
