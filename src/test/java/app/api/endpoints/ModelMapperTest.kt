package app.api.endpoints

import android.util.Base64
import com.fasterxml.jackson.core.JsonFactory
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ModelMapperTest {
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    private fun seconds(day: String, time: String) =
        SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).parse("$day $time")!!.time / 1000

    private fun listing(title: String, day: String, time: String, archive: Int = 1) = JSONObject()
        .put("id", title).put("title", b64(title)).put("description", b64("About $title"))
        .put("has_archive", archive).put("start", "$day $time")
        .put("start_timestamp", seconds(day, time).toString() + ".0").put("stop_timestamp", (seconds(day, time) + 1800).toString())

    @Test
    fun catchupListingsAreDecodedKeptWhenArchivedAndGroupedByDayInDateOrder() {
        val reply = JSONObject().put(
            "epg_listings", JSONArray()
                .put(listing("Early news", "01-02-2024", "08:00"))
                .put(listing("No archive", "01-02-2024", "09:00", archive = 0))
                .put(listing("Late news", "01-02-2024", "22:00"))
                .put(listing("Sport", "02-01-2024", "12:00"))
        )
        val days = ModelMapper.parseCatchupListings(reply, "77", ConnectionInfoModel(loginType = PSLoginType.XSTREAM))

        // Days sort by date, not by their text.
        assertEquals(listOf("02-01-2024", "01-02-2024"), days.map { it.first })
        val feb = days[1].second
        // Listings are walked from the last, and the one without archive is left out.
        assertEquals(listOf("Late news", "Early news"), feb.map { it.programTitle })
        assertEquals("About Late news", feb[0].description)
        assertEquals("77", feb[0].stream_id)
        assertEquals(seconds("01-02-2024", "22:00"), feb[0].start_timestamp)
        assertEquals(seconds("01-02-2024", "22:00") + 1800, feb[0].stop_timestamp)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aTitleThatIsNotBase64FailsTheParse() {
        val item = listing("x", "01-02-2024", "08:00").put("title", "not base64 !!")
        ModelMapper.parseCatchupListings(JSONObject().put("epg_listings", JSONArray().put(item)), "1", null)
    }

    @Test
    fun panelReplyCodesAndChannelMapping() {
        assertEquals(1, ModelMapper.resultCodeOf(JSONObject("""{"http_code":"200","status":"ok"}""")))
        assertEquals(2, ModelMapper.resultCodeOf(JSONObject("""{"http_code":"500","status":"ok"}""")))
        assertEquals(13, ModelMapper.resultCodeOf(JSONObject("""{"detail":{"message":"Userid already taken"}}""")))
        assertEquals(12, ModelMapper.resultCodeOf(JSONObject("""{"detail":{"message":"Wrong pin"}}""")))
        assertEquals(2, ModelMapper.resultCodeOf(JSONObject("""{"detail":{}}""")))

        val channel = ModelMapper.toLiveChannelModel(LiveChannelModelDummy().apply {
            name = "One"; stream_id = "5"; stream_type = "null"; is_adult = "1"; epg_channel_id = null
        })
        assertEquals("One", channel.name)
        assertEquals("5", channel.streamId)
        assertEquals(PSStreamType.LIVE.nm, channel.streamType)
        assertTrue(channel.isAdult)
        assertEquals("", channel.epgChannelId)
    }

    @Test
    fun aStreamedVodKeepsItsChannelNumber() {
        val parser = JsonFactory().createParser("""{"num":7,"name":"Film"}""").apply { nextToken() }
        assertEquals(7L, ModelMapper.toVodModel(ModelMapper.parseVodDummy(parser), PSLoginType.XSTREAM).num)
    }

    @Test
    fun macKeyPlaylistsSplitAGetPhpUrlIntoServerAndAccountOrKeepAnM3uUrl() {
        val list = ModelMapper.parseUrlConnections(
            JSONArray()
                .put(JSONObject().put("url", " http://p.test/get.php?username=u1&password=p1&type=m3u ").put("mac_address", "AA"))
                .put(JSONObject().put("url", "http://lists.test/all.m3u"))
        )
        assertEquals("http://p.test", list[0].domainUrl)
        assertEquals("u1", list[0].username)
        assertEquals("p1", list[0].password)
        assertEquals(PSPlaylistType.XSTREAM, list[0].playlistType)
        assertEquals("AA", list[0].loginCode)
        assertEquals("http://lists.test/all.m3u", list[1].domainUrl)
        assertEquals(PSPlaylistType.M3U, list[1].playlistType)
    }

    @Test
    fun apiErrorBodiesBecomeTheServersMessageOrUnknown() {
        val byField = """{"errors":{"email":["Email taken"]}}""".toResponseBody().toApiException()
        assertEquals("Email taken", (byField as CustomException).message)
        assertEquals("Invalid token", ("""{"message":"Invalid token"}""".toResponseBody().toApiException() as CustomException).message)
        assertEquals("Name: too short\n", ("""{"message":{"name":["too short"]}}""".toResponseBody().toApiException() as CustomException).message)
        assertTrue("<html>oops</html>".toResponseBody().toApiException() is UnknownException)
        assertFalse("""{"errors":{"email":[]}}""".toResponseBody().toApiException() is CustomException)
    }
}
