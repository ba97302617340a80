package app.epg

import androidx.room.Room
import app.config.AppSession
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns
import java.io.File
import java.net.InetSocketAddress

/** XMLTV guides from the stand-in panel, plain and gzipped, imported by EpgManager and stored per channel. */
@RunWith(RobolectricTestRunner::class)
class EpgImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var servers: StandIns
    private lateinit var db: PSDatabase

    @Before
    fun setUp() {
        PSPrefs.initialize(context)
        startKoin { modules(module { single { UserAgentProvider() } }) }
        servers = StandIns.start()
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        servers.stop()
        stopKoin()
    }

    private fun import(connectionId: Long, step: suspend EpgManager.() -> Unit) {
        val session = AppSession().apply { connection = ConnectionInfoModel().apply { uid = connectionId } }
        val job = CoroutineScope(Dispatchers.IO).async { EpgManager(db, session).step() }
        StandInCalls.awaitMain { job.isCompleted }
        job.getCompletionExceptionOrNull()?.let { throw it }
    }

    @Test
    fun xmlAndGzGuidesAreStoredPerChannel() = runBlocking {
        val xml = StandInCalls.download("${servers.panelUrl()}/epg.xml", File(context.cacheDir, "epg.xml"))
        import(7) { importFile(xml, xml.parent!!, xml.name) }
        // A .gz guide url is cached by the manager's own download, then unpacked and imported.
        PurpleSDK.sdkContext = context
        import(8) { cacheEpgUrl("${servers.panelUrl()}/epg.xml.gz") }

        for (connection in listOf(7L, 8L)) {
            for (channel in listOf("news-one", "world-news", "sport-live", "cartoon-time")) {
                val programmes = db.epgDao().getEPGById(connection, channel)
                assertEquals(72, programmes.size)
                assertTrue(programmes.all { it.programmeTitle!!.isNotBlank() && it.endTime - it.startTime == 3_600_000L })
            }
        }
        assertTrue(File(context.filesDir, "epg.xml").exists())
    }

    @Test
    fun aGuideThatCannotBeDownloadedIsReportedAsFailed() {
        PurpleSDK.sdkContext = context
        val reported = mutableListOf<Int>()
        val manager = EpgManager(db, AppSession().apply { connection = ConnectionInfoModel().apply { uid = 9 } })
        manager.callback = EpgCallback { reported.add(it) }
        CoroutineScope(Dispatchers.IO).async { manager.cacheEpgUrl("${servers.panelUrl()}/epg.xml.gz") }
        StandInCalls.awaitMain { reported.size == 1 }
        // The guide is gone from the server on the next refresh: that is a failure, not the last guide again.
        CoroutineScope(Dispatchers.IO).async { manager.cacheEpgUrl("${servers.panelUrl()}/guide.xml.gz") }
        StandInCalls.awaitMain { reported.size == 2 }
        assertEquals(listOf(3, 1), reported)
    }

    @Test
    fun aGuideCutOffOnOnePlaylistLeavesTheNextPlaylistsGuide() = runBlocking {
        PurpleSDK.sdkContext = context
        // Playlist 1's plain guide breaks off at a bare '&' in a title, after 100 programmes.
        var n = 0
        val broken = Regex("</programme>\n").replace(StandInCalls.get("${servers.panelUrl()}/epg.xml")) {
            if (++n == 100) "</programme>\n<programme start=\"20200101000000 +0000\" stop=\"20200101010000 +0000\" channel=\"news-one\"><title>Tom & Jerry</title></programme>\n" else "</programme>\n"
        }.toByteArray()
        val guideServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        guideServer.createContext("/guide.xml") { it.sendResponseHeaders(200, broken.size.toLong()); it.responseBody.use { out -> out.write(broken) } }
        guideServer.start()
        // One loader for the process, as PSFetchDataRequest keeps it; the session holds the playlist in use.
        val session = AppSession()
        val manager = EpgManager(db, session)
        val reported = mutableListOf<Int>()
        for (playlist in listOf(1L to "http://127.0.0.1:${guideServer.address.port}/guide.xml", 2L to "${servers.panelUrl()}/epg.xml.gz")) {
            session.connection = ConnectionInfoModel().apply { uid = playlist.first; epgUrl = playlist.second }
            manager.scope.launch { EpgLoadJob(manager, EpgCallback { reported.add(it) }).run() }
            StandInCalls.awaitMain { reported.size == playlist.first.toInt() }
        }
        guideServer.stop(0)

        assertEquals(listOf(1, 3), reported)
        // Playlist 2 reported its guide loaded: it is there, 72 programmes on each channel.
        for (channel in listOf("news-one", "world-news", "sport-live", "cartoon-time"))
            assertEquals(72, db.epgDao().getEPGById(2, channel).size)
    }
}
