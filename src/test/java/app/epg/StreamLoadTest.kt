package app.epg

import androidx.room.Room
import app.config.AppSession
import app.data.SdkRepository
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stream lists of a login stored per connection: rows, their category, and the refresh count. */
@RunWith(RobolectricTestRunner::class)
class StreamLoadTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: PSDatabase
    private val session by lazy { AppSession().apply { connection = ConnectionInfoModel().apply { uid = 5 } } }
    private val news = CategoryModel().apply { categoryId = "1"; categoryName = "News" }

    @Before
    fun setUp() {
        PSPrefs.initialize(context)
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    private fun load(step: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).async { step() }
        StandInCalls.awaitMain { job.isCompleted }
        job.getCompletionExceptionOrNull()?.let { throw it }
    }

    private fun names(sql: String) = db.query(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    private fun refreshCount(type: PSStreamType) = runBlocking { db.refreshDataDao().getRefreshDataByStreamType(5, type)!!.count }

    @Test
    fun xtreamChannelsTakeTheirCategoryOrUncategorized() {
        var done = 0
        val channels = """[{"name":"One","stream_id":"11","category_id":"1"},{"name":"Two","stream_id":"12","category_id":"9"}]"""
        load { StreamRepository(db, session, null).loadChannels(channels, PSLoginType.XSTREAM, arrayListOf(news)) { done++ } }

        assertEquals(listOf("News", "Uncategorized"), names("SELECT categoryName FROM LiveChannelModel WHERE connectionId = 5 ORDER BY streamId"))
        assertEquals(2, refreshCount(PSStreamType.LIVE))
        StandInCalls.awaitMain { done == 1 }
    }

    @Test
    fun oneStreamSeriesGetsOneRowPerListedCategory() {
        var done = 0
        val series = """{"content":[{"name":"Show","series_id":"3","categories":["1","2"]}]}"""
        load { SeriesImporter(PSLoginType.ONESTREAM, SdkRepository(null, session, db), series, arrayListOf(news), { done++ }).run() }

        assertEquals(listOf("News", "Uncategorized"), names("SELECT categoryName FROM SeriesModel WHERE connectionId = 5 ORDER BY categoryId"))
        assertEquals(1, refreshCount(PSStreamType.SERIES))
        StandInCalls.awaitMain { done == 1 }
    }

    @Test
    fun aSeriesFeedThatFailsToParseKeepsTheStoredSeries() {
        var done = 0
        val repository = SdkRepository(null, session, db)
        load { SeriesImporter(PSLoginType.XSTREAM, repository, """[{"name":"Show","series_id":"3","category_id":"1"}]""", arrayListOf(news), { done++ }).run() }
        load { SeriesImporter(PSLoginType.XSTREAM, repository, "<html>502 Bad Gateway</html>", arrayListOf(news), { done++ }).run() }

        assertEquals(listOf("Show"), names("SELECT name FROM SeriesModel WHERE connectionId = 5"))
        StandInCalls.awaitMain { done == 2 }
    }
}
