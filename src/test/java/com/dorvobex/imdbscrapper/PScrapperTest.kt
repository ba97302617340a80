package com.dorvobex.imdbscrapper

import android.app.Activity
import app.remote.api.NoCodeBackendClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandIns
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The scraper's look-ups of IMDb ids through the no-code backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PScrapperTest {
    private val standIns = StandIns.start()

    @After
    fun stop() = standIns.stop()

    /** Creates a backend record the way the scraper stores one and returns its id. */
    private fun create(table: String, json: String): Int? = OkHttpClient().newCall(
        Request.Builder().url("https://api.nocodebackend.com/create/$table?Instance=test")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { NoCodeBackendClient.parseId(it.body!!.string()) }

    @Test
    fun movieLookupReportsTheStoredImdbId() {
        create("movies", """{"title":"Night Train","imdb_id":"tt0000101"}""")
        val found = LinkedBlockingQueue<String>()
        PScrapper.INSTANCE.findOrUploadMovie("Night Train", false, null) { found.put(it ?: "none") }
        assertEquals("tt0000101", found.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun episodeLookupFindsTheSeasonAndEpisodeOfTheSeries() {
        val seriesId = create("series", """{"title":"Harbour Lights"}""")
        create("episodes", """{"series_id":$seriesId,"season_number":"1","episode_number":"1","imdb_id":"tt0000201"}""")
        create("episodes", """{"series_id":$seriesId,"season_number":"1","episode_number":"2","imdb_id":"tt0000202"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val found = LinkedBlockingQueue<String>()
        PScrapper.INSTANCE.findOrUploadEpisode(activity, "Harbour Lights", null, "1", "2", false, null) { found.put(it ?: "none") }
        assertEquals("tt0000202", found.poll(10, TimeUnit.SECONDS))
    }
}
