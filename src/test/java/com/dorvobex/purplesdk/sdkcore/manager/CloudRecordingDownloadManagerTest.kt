package com.dorvobex.purplesdk.sdkcore.manager

import android.os.Build
import android.os.Looper
import androidx.room.Room
import app.config.AppSession
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadExecutor
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.server.StandIns
import java.io.File
import java.nio.file.Files
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** A finished cloud recording goes through the download queue into its file and its stored row. */
@RunWith(RobolectricTestRunner::class)
class CloudRecordingDownloadManagerTest {
    private val standIns = StandIns.start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        stopKoin()
        db.close()
        standIns.stop()
    }

    /** Schedules a recording that has already ended on the recording server and returns its file's URL. */
    private fun finishedRecordingUrl(): String {
        val now = System.currentTimeMillis() / 1000
        val body = """{"streamUrl":"${standIns.panelUrl()}/live/demo/demo/1.ts","channelName":"News 24","programmeName":"Late News","startTime":${now - 120},"endTime":${now - 60}}"""
        val answer = OkHttpClient().newCall(
            Request.Builder().url("https://rec.example/rec/schedule").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data").get("downloadUrl").asString
    }

    @Test
    fun queuedRecordingIsDownloadedToItsFile() {
        PSPrefs.initialize(RuntimeEnvironment.getApplication())
        startKoin { modules(module { single { AppSession().apply { connection = ConnectionInfoModel(uid = 7) } } }) }
        val folder = Files.createTempDirectory("recordings").toFile()
        val manager = CloudRecordingDownloadManager.INSTANCE
        manager.initialize(RuntimeEnvironment.getApplication(), db.downloadTaskDao(), "TestApp")
        Thread.sleep(300) // the queue watcher subscribes on a background thread
        val task = CloudRecordModel(uniqueId = "rec-late-news", programName = "Late News", downloadUrl = finishedRecordingUrl(),
            path = File(folder, "Late News_rec-late-news.mp4").path)

        manager.addTask(task)
        val deadline = System.currentTimeMillis() + 15_000
        while (db.downloadTaskDao().getAllTasks().firstOrNull()?.downloadStatus != PSDownloadStatus.COMPLETED.name &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val stored = db.downloadTaskDao().getAllTasks().single()
        assertEquals(PSDownloadStatus.COMPLETED.name, stored.downloadStatus)
        assertEquals(100, stored.progress)
        assertEquals(7L, stored.connectionId)
        assertTrue(File(task.path!!).length() > 0)
    }

    @Test
    fun belowAndroid10AMissingAppFolderFailsTheDownload() {
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            // Below Android 10 a path ending in the app's name is the folder the file is made in; this one is not there.
            val task = CloudRecordModel(uniqueId = "rec-late-news", programName = "Late News", downloadUrl = "${standIns.panelUrl()}/live/demo/demo/1.ts",
                path = File(Files.createTempDirectory("movies").toFile(), "TestApp").path)
            val outcome = ArrayBlockingQueue<String>(1)
            DownloadExecutor().startDownload(RuntimeEnvironment.getApplication(), "TestApp", task, {}, { outcome.put("completed") }, { outcome.put("failed") })
            assertEquals("failed", outcome.poll(15, TimeUnit.SECONDS))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
