package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.AppSession
import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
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

/** After an Xtream login, the live, VOD and series lists of the panel are fetched and stored with their category. */
@RunWith(RobolectricTestRunner::class)
class PSFetchDataRequestTest {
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

    @Test
    fun streamListsAreStoredWithTheirCategory() {
        var login: Int? = null
        PurpleSDK.xstreamLogin(servers.panelUrl()).setUsername("demo").setPassword("demo").setPlaylistName("Panel")
            .onResponse { login = it }.execute()
        StandInCalls.awaitMain { login != null }

        // A request of its own: PurpleSDK's one builder keeps the session of the first Koin it met (an earlier test's).
        fun fetch(type: PSStreamType) {
            var code: Int? = null
            var error: PSError? = null
            PSFetchDataRequest().FetchRequestBuilder().fetchData(type).onResponse { code = it }.onError { error = it }.execute()
            StandInCalls.awaitMain { code != null || error != null }
            assertEquals(null to 3, error to code)
        }
        val db = GlobalContext.get().get<PSDatabase>()
        fun rows(table: String) = db.query("SELECT name, categoryName FROM $table ORDER BY name", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }

        fetch(PSStreamType.SERIES)
        assertEquals(listOf("Harbour Case" to "Crime", "Office Days" to "Comedy"), rows("SeriesModel"))
        fetch(PSStreamType.LIVE)
        assertEquals(listOf("Cartoon Time" to "Kids", "News One" to "News", "Sport Live" to "Sports", "World News" to "News"), rows("LiveChannelModel"))
        fetch(PSStreamType.VOD)
        assertEquals("Night Run (2020)" to "Action", rows("VodModel").first())
    }

    @Test
    fun actorMoviesComeFromTheRequestedPage() {
        var login: Any? = null
        PurpleSDK.oneStreamLogin(servers.panelUrl()).setUsername("demo").setPassword("demo").setPlaylistName("OS")
            .onResponse { login = it }.onError { login = it }.execute()
        StandInCalls.awaitMain { login != null }

        var movies: ArrayList<VodModel>? = null
        var error: PSError? = null
        // Page 2 of one film each: the panel's second film only.
        PSFetchDataRequest().FetchRequestBuilder().getActorsMovieOrSeries(PSStreamType.VOD, "Actor", 2, 1)
            .onActorVodListener { movies = it }.onError { error = it }.execute()
        StandInCalls.awaitMain { movies != null || error != null }
        assertEquals(null, error)
        assertEquals(listOf("Quiet Harbour (2021)"), movies!!.map { it.name })
    }

    @Test
    fun codeLoginCatchupComesFromTheLiveServer() {
        // A code login whose live TV server is the panel: the catch-up of its channel 101 is asked of that server.
        val server = """{"url":"${servers.panelUrl()}","username":"demo","password":"demo","type":"XSTREAM"}"""
        GlobalContext.get().get<AppSession>().setConnection(ConnectionInfoModel(playlistName = "Code", type = PSConnectionType.PORTAL,
            username = "demo", password = "demo", loginType = PSLoginType.CODELOGIN, playlistType = PSPlaylistType.XSTREAM,
            codeLoginData = """{"user_info":{"username":"demo","password":"demo"},"server_info":{"livetv":$server,"movie":$server,"show":$server,"247":$server}}"""))

        var days: List<*>? = null
        var error: PSError? = null
        PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.CATCHUP, "101")
            .onCatchupResponse { days = it }.onError { error = it }.execute()
        StandInCalls.awaitMain { days != null || error != null }
        assertEquals(null, error)
        assertTrue(days!!.isNotEmpty())
    }
}
