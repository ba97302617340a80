package app.config

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StreamUrlBuilderTest {
    private lateinit var session: AppSession

    @Before
    fun setUp() {
        PSPrefs.initialize(RuntimeEnvironment.getApplication())
        session = AppSession()
        session.connection = ConnectionInfoModel(
            loginType = PSLoginType.XSTREAM, domainUrl = "http://main.test", liveDns = "http://live.test",
            catchupDns = "http://catchup.test", movieDns = " ", username = "user", password = "pass"
        )
        startKoin { modules(module { single { session } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun show() = CatchupShowModel(
        stream_id = "42", start = "2024-03-05 20:15:00", start_timestamp = 1_000_000L, stop_timestamp = 1_003_600L
    )

    @Test
    fun playUrlsUseEachModulesDnsAndFallBackToTheDomain() {
        val builder = StreamUrlBuilder()
        assertEquals("http://live.test/live/user/pass/7.ts", builder.streamUrl(PSStreamType.LIVE, "7", "ts", null))
        // A blank movie DNS and a missing series DNS both fall back to the domain URL.
        assertEquals("http://main.test/movie/user/pass/8.mkv", builder.streamUrl(PSStreamType.VOD, "8", "mkv", null))
        assertEquals("http://main.test/series/user/pass/9.mp4", builder.mediaStreamUrl(PSStreamType.SERIES, "9", "mp4", null, null))
        // A stream id that is already a URL (an M3U entry) is played as it is.
        assertEquals("http://cdn.test/a.m3u8", builder.streamUrl(PSStreamType.LIVE, "http://cdn.test/a.m3u8", "ts", null))
    }

    @Test
    fun catchupUrlsInBothFormsUseTheCatchupDns() {
        val builder = StreamUrlBuilder()
        assertEquals(
            "http://catchup.test/streaming/timeshift.php?username=user&password=pass&stream=42&start=2024-03-05:20-15&duration=60",
            builder.catchupUrl(show(), true)
        )
        assertEquals("http://catchup.test/timeshift/user/pass/60/2024-03-05:20-15/42.ts", builder.catchupUrl(show(), false))
        // Unreadable start: no URL at all.
        assertNull(builder.catchupUrl(show().apply { start = "yesterday" }, false))
    }

    @Test
    fun codeLoginCatchupTakesHostAndAccountFromTheCodeLoginData() {
        session.connection = ConnectionInfoModel(
            loginType = PSLoginType.CODELOGIN,
            codeLoginData = """{"server_info":{"livetv":{"url":"http://code.test","username":"cu","password":"cp"}}}"""
        )
        val builder = StreamUrlBuilder()
        assertEquals("http://code.test/timeshift/cu/cp/60/2024-03-05:20-15/42.ts", builder.catchupUrl(show(), false))
        val startMillis = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2024-03-05 21:00")!!.time
        val epg = com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription().apply {
            startTime = startMillis; endTime = startMillis + 30 * 60_000L
        }
        assertEquals(
            "http://code.test/streaming/timeshift.php?username=cu&password=cp&stream=5&start=2024-03-05:21-00&duration=30",
            builder.epgCatchupUrl(epg, "5", true)
        )
        assertEquals("http://code.test/live/cu/cp/3.ts", builder.streamUrl(PSStreamType.LIVE, "3", "ts", null))
    }
}
