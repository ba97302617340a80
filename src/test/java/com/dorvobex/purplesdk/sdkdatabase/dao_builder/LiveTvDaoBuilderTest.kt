package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** LiveTvDaoBuilder's calls on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class LiveTvDaoBuilderTest {
    @Test
    fun scopeOffCallsAnswerOnTheMainThread() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
        runBlocking { db.liveChannelDao().replaceChannels(listOf(LiveChannelModel(connectionId = 1, streamId = "3", name = "CNN", tvArchive = "0"))) }
        val live = LiveTvDaoBuilder(CoroutineScope(Dispatchers.IO), db, ConnectionInfoModel(uid = 1), null)
        val names = namesFromMainThreadCalls(db) { found ->
            live.getRecentlyAddedScopeOff(50, false, false) { list -> list.forEach { found.add(it.name) } }
            live.getLiveTvByStreamIdScopeOff("3", false) { found.add(it?.name) }
        }
        assertEquals(listOf("CNN", "CNN"), names)
    }
}
