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
import java.util.Timer
import kotlin.concurrent.timerTask

/** LiveTvDaoBuilder's calls on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class LiveTvDaoBuilderTest {
    @Test
    fun scopeOffCallsAnswerOnTheMainThread() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
        runBlocking { db.liveChannelDao().replaceChannels(listOf(LiveChannelModel(connectionId = 1, streamId = "3", name = "CNN", tvArchive = "0"))) }
        val live = LiveTvDaoBuilder(CoroutineScope(Dispatchers.IO), db, ConnectionInfoModel(uid = 1), null)
        // A call that waits on the main thread it blocks is interrupted after ten seconds.
        val main = Thread.currentThread()
        val watchdog = Timer().apply { schedule(timerTask { main.interrupt() }, 10_000) }
        val names = mutableListOf<String?>()
        try {
            live.getRecentlyAddedScopeOff(50, false, false) { list -> list.forEach { names.add(it.name) } }
            live.getLiveTvByStreamIdScopeOff("3", false) { names.add(it?.name) }
        } finally {
            watchdog.cancel()
            db.close()
        }
        assertEquals(listOf("CNN", "CNN"), names)
    }
}
