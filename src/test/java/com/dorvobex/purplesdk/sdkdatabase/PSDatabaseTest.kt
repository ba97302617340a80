package com.dorvobex.purplesdk.sdkdatabase

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.dao.ConnectionUpserter
import app.epg.StandInCalls
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAOs PSDatabase hands out and its migrations, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class PSDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: PSDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    private fun channel(streamId: String, category: String, name: String) =
        LiveChannelModel(connectionId = 1, streamId = streamId, categoryId = category, categoryName = category, name = name, epgChannelId = name, tvArchive = "0")

    @Test
    fun channelsByCategoryFavouritesAndCounts() = runBlocking {
        val live = db.liveChannelDao()
        live.replaceChannels(listOf(channel("1", "news", "CNN"), channel("2", "news", "BBC"), channel("3", "sport", "ESPN")))
        db.reelDao().insert(UserDataManageModel(connectionId = 1, contentId = "1", contentType = "live_tv", favourite = true))

        assertEquals(listOf("BBC", "CNN"), live.queryCategoryChannelsOrdered(1, 0, "%", "news", false, "AtoZ", false).map { it.name })
        assertEquals(listOf("CNN"), live.queryFavouriteChannels(1, 0, "%", "AtoZ", false).map { it.name })
        assertEquals(true, live.queryChannelByStreamId(1, 0, "1", false)?.favourite)
        assertEquals(2L, live.countCategoryChannels(1, 0, "%", "news", false, false))
        assertEquals(1L, live.countFavouriteChannels(1, 0, "%", false, false))
        assertEquals(listOf("news", "sport"), db.vodDao().getLiveCategories(1, 0, "%", "AtoZ", false, false).map { it.categoryId })
    }

    @Test
    fun categoryFavouritesAreOnlyTheFavouriteChannels() = runBlocking {
        db.liveChannelDao().replaceChannels(listOf(channel("1", "news", "CNN"), channel("2", "news", "BBC")))
        db.reelDao().insert(UserDataManageModel(connectionId = 1, contentId = "1", contentType = "live_tv", favourite = true))

        assertEquals(listOf("CNN"), db.liveChannelDao().queryCategoryFavouriteChannels(1, 0, "%", "news", "AtoZ", false).map { it.name })
    }

    @Test
    fun cloudFavouriteOfAnotherTypeGetsItsOwnRow() = runBlocking {
        val userData = db.reelDao()
        userData.insert(UserDataManageModel(connectionId = 1, contentId = "7", contentType = "movie", profileId = "p", favouriteId = "f1", favourite = true))
        userData.replaceAll(listOf(UserDataManageModel(connectionId = 1, contentId = "7", contentType = "series", profileId = "p", favouriteId = "f2", favourite = true)), "", "p", 0, 1)

        assertEquals("f1", userData.findUserData(1, 0, "p", "7", "movie")?.favouriteId)
        assertEquals("f2", userData.findUserData(1, 0, "p", "7", "series")?.favouriteId)
    }

    @Test
    fun historyKeepsOneRowPerContent() = runBlocking {
        val history = db.historyDao()
        history.insert(HistoryModel(connectionId = 1, contentId = "m1", contentType = "movie", progress = 10, lastWatchTime = 1))
        history.insert(HistoryModel(connectionId = 1, contentId = "m1", contentType = "movie", progress = 50, lastWatchTime = 2))
        history.insert(HistoryModel(connectionId = 1, contentId = "m2", contentType = "movie", progress = 5, lastWatchTime = 3))

        assertEquals(listOf("m2" to 5, "m1" to 50), history.getAllHistory(1, 0, null).map { it.contentId to it.progress })
        assertEquals(50, history.getMovieHistoryByStreamId(1, 0, null, "m1")?.progress)
        assertEquals(true, history.existsByKey(1, 0, null, "m1", "movie", null))
    }

    @Test
    fun searchVodsByName() = runBlocking {
        val vods = db.shortsFavouriteDao()
        vods.saveVods(arrayListOf(VodModel(connectionId = 1, streamId = "1", name = "The Matrix"), VodModel(connectionId = 1, streamId = "2", name = "Heat"), VodModel(connectionId = 2, streamId = "3", name = "Matrix 2")))

        assertEquals(listOf("The Matrix"), vods.getVodsByName(1, 0, "%matrix%", 10, 0, false, "AtoZ").map { it.name })
        assertEquals(1L, vods.countByName(1, 0, "%matrix%", false))
    }

    @Test
    fun guideAnswersTheProgrammeOnAirOrNone() = runBlocking {
        val epg = db.xstreamUserInfoDao()
        epg.insert(listOf(EPGModelDescription(connectionId = 1, epgChannelId = "news", startTime = 1000, endTime = 2000, programmeTitle = "Morning")))

        assertEquals("Morning", epg.isEpgAvailable("news", 1500)?.programmeTitle)
        assertEquals(null, epg.isEpgAvailable("news", 2500))
    }

    @Test
    fun connectionUpsertMatchesCredentialsAndDeleteTakesItsContent() = runBlocking {
        val connections = db.connectionInfoDao()
        fun login(password: String) = ConnectionInfoModel(playlistName = "Home", type = PSConnectionType.PORTAL, domainUrl = "http://host", username = "u", password = password)
        val uid = connections.upsertByCredentials(login("p"))
        assertEquals(-1L, connections.upsertByCredentials(login("p").apply { epgUrl = "guide" }))
        connections.upsertByCredentials(login("other"))
        assertEquals(listOf("guide" to "1", null to "1"), connections.getAllConnections().map { it.epgUrl to it.profileColor })

        db.liveChannelDao().replaceChannels(listOf(LiveChannelModel(connectionId = uid, streamId = "1", name = "A", tvArchive = "0")))
        assertEquals(1L, db.liveChannelDao().countChannels(uid, 0, "%", false, false))
        connections.deleteConnection(uid)
        assertEquals(1, connections.getAllConnections().size)
        assertEquals(0L, db.liveChannelDao().countChannels(uid, 0, "%", false, false))
    }

    @Test
    fun playlistSyncKeepsTheRowItTakesOverByName() = runBlocking {
        val connections = db.connectionInfoDao()
        connections.insertConnectionRaw(ConnectionInfoModel(playlistName = "Home", playlistId = "5", userId = "u"))
        ConnectionUpserter.syncPlaylists(connections, listOf(Playlist(id = 9, user_id = "u", playlist_name = "Home")))

        assertEquals(listOf("9"), connections.getAllConnections().map { it.playlistId })
    }

    @Test
    fun connectionDeletedLocallyLeavesActiveListUntilRestored() {
        val dao = db.connectionInfoDao()
        val (_, carol) = listOf("Alice Home", "Carol Cabin").map { runBlocking { dao.insertConnectionRaw(ConnectionInfoModel(playlistName = it)) } }
        val job = SupervisorJob()
        val connections = ConnectionDaoBuilder(CoroutineScope(job + Dispatchers.Unconfined), dao, ConnectionInfoModel())
        // Active and deleted playlist names, read once every write has finished.
        fun lists(): Pair<List<String?>, List<String?>> {
            StandInCalls.awaitMain { job.children.none() }
            var active: List<String?>? = null
            var deleted: List<String?>? = null
            connections.getActiveConnections { list -> active = list.map { it.playlistName } }
            connections.getDeletedConnections { list -> deleted = list.map { it.playlistName } }
            StandInCalls.awaitMain { active != null && deleted != null }
            return active!! to deleted!!
        }

        assertEquals(listOf("Alice Home", "Carol Cabin") to emptyList<String>(), lists())
        connections.deleteConnectionLocal(carol)
        assertEquals(listOf("Alice Home") to listOf("Carol Cabin"), lists())
        connections.restoreConnection(carol)
        assertEquals(listOf("Alice Home", "Carol Cabin") to emptyList<String>(), lists())
    }

    @Test
    fun migrationsRunFromVersion1To9() {
        // Version 1: the tables of version 9 without what the eight steps add.
        val added = mapOf("VodModel" to setOf("tmdbGenre"), "UserDataManageModel" to setOf("favouriteUpdatedAt"),
            "ConnectionInfoModel" to setOf("liveDns", "epgDns", "movieDns", "seriesDns", "catchupDns", "sportGuideDns"))
        val created = setOf("PurpleAIModel", "ReelModel", "ShortsDataModel", "ShortsFavouriteDataModel")
        val file = context.getDatabasePath("v1.db").apply { parentFile?.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            for (table in PSDatabase_Impl.TABLES.filter { it[0] !in created }) {
                val kept = table.filterIndexed { i, column -> i == 0 || column.substringBefore(' ') !in added[table[0]].orEmpty() }
                v1.execSQL(PSDatabase_Impl.createTableSql(kept.toTypedArray()))
            }
            v1.version = 1
        }

        val migrated = Room.databaseBuilder(context, PSDatabase::class.java, "v1.db").allowMainThreadQueries().build()
        val sqlite = migrated.openHelper.writableDatabase
        assertEquals(9, sqlite.version)
        sqlite.query("SELECT tmdbGenre FROM VodModel").close()
        sqlite.query("SELECT liveDns, favouriteUpdatedAt FROM ConnectionInfoModel, UserDataManageModel").close()
        sqlite.query("SELECT shortUID FROM ShortsFavouriteDataModel").close()
        migrated.close()
    }
}
