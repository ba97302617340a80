package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** VodDaoBuilder's calls on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class VodDaoBuilderTest {
    @Test
    fun scopeOffCallsAnswerOnTheMainThread() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
        runBlocking { db.shortsFavouriteDao().saveVods(arrayListOf(VodModel(connectionId = 1, streamId = "1", name = "Heat"))) }
        val vods = VodDaoBuilder(CoroutineScope(Dispatchers.IO), db, ConnectionInfoModel(uid = 1), null)
        val names = namesFromMainThreadCalls(db) { found ->
            vods.getRecentlyAddedScopeOff { list -> list?.forEach { found.add(it.name) } }
            vods.getMovieByStreamIdScopeOff("1") { found.add(it?.name) }
        }
        assertEquals(listOf("Heat", "Heat"), names)
    }
}
