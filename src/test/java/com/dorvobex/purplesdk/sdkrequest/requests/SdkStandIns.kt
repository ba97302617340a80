package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** Starts the stand-in servers, Koin with the SDK's module and PurpleSDK with cloud sync and recording on. */
fun startSdkWithStandIns(): StandIns {
    val app = RuntimeEnvironment.getApplication()
    val servers = StandIns.start()
    startKoin {
        androidContext(app)
        modules(PskoinmodulesKt.getPurpleSdkKoinModule())
    }
    PurpleSDK.initialize(app, false, "English", false, false, "", "", true, "https://rec.example/rec/", true, "TestApp",
        PSDKDownloadConfiguration(), loadPreference = PSLoadPreference.PREFER_PERFORMANCE)
    return servers
}
