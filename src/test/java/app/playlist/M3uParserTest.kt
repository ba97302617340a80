package app.playlist

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class M3uParserTest {
    private lateinit var db: PSDatabase

    private val playlist = """
        #EXTM3U url-tvg="http://epg.test/guide.xml"
        #EXTINF:-1 tvg-id="one.uk" tvg-name="One HD" tvg-logo="http://img.test/one.png" group-title="News",One
        http://s.test/live/1.ts
        #EXTINF:-1 tvg-id="two.uk" tvg-logo="http://img.test/two.png" group-title="Sport",Two Sport
        http://s.test/live/2.ts
        #EXTINF:-1 tvg-id="three.uk",Three
        http://s.test/live/3.ts
        #EXTINF:-1 tvg-id="broken",No URL line
    """.trimIndent()

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun livePlaylistStoresUrlNameLogoGroupAndGuideIdOfEachEntry() = runBlocking {
        val count = M3uParser.importLiveStreams(db, playlist.byteInputStream(), 1, arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
        // The header (with its guide URL) and the entry without a URL line are not channels.
        assertEquals(3, count)

        val channels = db.liveChannelDao().queryChannelsLimited(1, 0, "%", false, "DEFAULT", false, 10)
        assertEquals(listOf("http://s.test/live/1.ts", "http://s.test/live/2.ts", "http://s.test/live/3.ts"), channels.map { it.streamId })
        // tvg-name wins; without it the title after the comma is used.
        assertEquals(listOf("One HD", "Two Sport", "Three"), channels.map { it.name })
        assertEquals(listOf("http://img.test/one.png", "http://img.test/two.png", ""), channels.map { it.streamIcon })
        assertEquals(listOf("News", "Sport", "Unknown"), channels.map { it.categoryName })
        assertEquals(listOf("one.uk", "two.uk", "three.uk"), channels.map { it.epgChannelId })
        assertEquals(listOf(1L, 2L, 3L), channels.map { it.num })
    }

    @Test
    fun movieEntriesAreNamedByTitleAndFiledUnderTheirGroup() = runBlocking {
        val count = M3uParser.importPlaylist(db, playlist.byteInputStream(), 1, arrayListOf(), arrayListOf(), arrayListOf(), true)
        assertEquals(3, count)
        val movies = db.shortsFavouriteDao().getAllVodsByCategory(1, 0, "News", "%", "DEFAULT", false)
        assertEquals(listOf("One HD"), movies.map { it.name })
        assertEquals("http://s.test/live/1.ts", movies[0].streamId)
        assertEquals("http://img.test/one.png", movies[0].streamIcon)
    }
}
