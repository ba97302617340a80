package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Timer
import kotlin.concurrent.timerTask

/** SeriesDaoBuilder's calls on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class SeriesDaoBuilderTest {
    @Test
    fun scopeOffCallsAnswerOnTheMainThread() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
        runBlocking { db.userDataManageDao().insertSeriesList(arrayListOf(SeriesModel(connectionId = 1, seriesId = "7", name = "Lost"))) }
        val series = SeriesDaoBuilder(CoroutineScope(Dispatchers.IO), db, ConnectionInfoModel(uid = 1), null)
        // A call that waits on the main thread it blocks is interrupted after ten seconds.
        val main = Thread.currentThread()
        val watchdog = Timer().apply { schedule(timerTask { main.interrupt() }, 10_000) }
        val names = mutableListOf<String?>()
        try {
            series.getRecentlyAddedScopeOff { list -> list.forEach { names.add(it.name) } }
            series.getSeriesBySeriesIdScopeOff("7") { names.add(it?.name) }
        } finally {
            watchdog.cancel()
            db.close()
        }
        assertEquals(listOf("Lost", "Lost"), names)
    }
}
