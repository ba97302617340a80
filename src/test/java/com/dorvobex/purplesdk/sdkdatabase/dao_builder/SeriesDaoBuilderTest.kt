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

/** SeriesDaoBuilder's calls on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class SeriesDaoBuilderTest {
    @Test
    fun scopeOffCallsAnswerOnTheMainThread() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
        runBlocking { db.userDataManageDao().insertSeriesList(arrayListOf(SeriesModel(connectionId = 1, seriesId = "7", name = "Lost"))) }
        val series = SeriesDaoBuilder(CoroutineScope(Dispatchers.IO), db, ConnectionInfoModel(uid = 1), null)
        val names = namesFromMainThreadCalls(db) { found ->
            series.getRecentlyAddedScopeOff { list -> list.forEach { found.add(it.name) } }
            series.getSeriesBySeriesIdScopeOff("7") { found.add(it?.name) }
        }
        assertEquals(listOf("Lost", "Lost"), names)
    }
}
