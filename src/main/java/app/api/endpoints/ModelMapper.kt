/*
 * Turns JSON server replies into the SDK's live channel, movie, series, catch-up and connection
 * models. Most replies are read as org.json trees; movie lists are read token by token with a
 * Jackson streaming parser. Each public function is independent and keeps no state between calls;
 * they share only the private helpers for null-like text and the date-time conversion used for the
 * ONESTREAM login type. Series detail is the heaviest path: buildMediaInfo reads the "info" block,
 * then builds seasons and episodes from whichever reply shape is present, and at the end drops
 * seasons that no episode refers to. The connection parsers decide for each entry between an
 * XSTREAM portal and an M3U playlist, and fill fixed defaults for the kind chosen.
 */
package app.api.endpoints

import android.util.Base64

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

import app.config.PsConfigurations

/** Maps panel and cloud replies onto the SDK's models; Java callers use it as a class of static methods. */
object ModelMapper {

/**
 * These private extensions only forward to JsonUtils and StringUtils, so the null-like checks,
 * trimming and last-segment rules used throughout follow those helpers rather than anything
 * defined in this object.
 */
private fun JSONObject.getStringOrEmpty(key: String): String = JsonUtils.getStringOrEmpty(this, key)
private fun String?.isNullOrBlankOrNullText(): Boolean = StringUtils.isNullOrBlankOrNullText(this)
private fun String?.trimWhitespace(): String = StringUtils.trimWhitespace(this)
private fun String?.getLastSegment(): String = StringUtils.getLastSegment(this)
private fun Any?.toSafeString(): String = StringUtils.getSafeString(this)
// OneStream sends times as "yyyy-MM-dd HH:mm:ss" in UTC (a 'T' may stand for the space); they are
// kept, like the panels' values, as epoch seconds. A number is kept as it is; other text gives 0.
private fun String.parseOSTimeStamp(): Long = toLongOrNull() ?: try {
    // Each call builds its own formatter, so no formatter instance is shared between calls.
    // take(19) keeps exactly the length of the pattern, which drops any fraction or zone suffix.
    // The division turns milliseconds into seconds, and the !! failure on a null parse result
    // lands in the same catch as a format error.
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(replace('T', ' ').take(19))!!.time / 1000L
} catch (e: Exception) {
    0L
}
// Day keys of the catch-up lists; parsed back with the same pattern when the days are sorted.
private val readableDateOnly: SimpleDateFormat get() = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

// 13: user id already taken, 12: other detail message, 1: success, 2: failure
fun resultCodeOf(obj: JSONObject): Int {
    // A detail object, when present, decides the result alone and http_code is never read. A
    // detail whose message contains "Userid already taken" gives 13, any other message gives 12,
    // and a detail without a message key gives 2.
    val detail = obj.optJSONObject("detail")
    if (detail != null) {
        return if (detail.has("message")) {
            val message = detail.getStringOrEmpty("message")
            if (message.contains("Userid already taken")) 13 else 12
        } else {
            2
        }
    }
    // Without a detail object, success needs the http_code text to equal "200" and a status key to
    // exist. The status value itself is not checked, so {"http_code":"200","status":false} still
    // yields 1.
    return if (obj.getStringOrEmpty("http_code") == "200" && obj.has("status")) {
        1
    } else {
        2
    }
}

/**
 * The parser must already be on the START_OBJECT of one movie. Each pass reads a field name, steps
 * onto its value and stores it. The loop ends on that object's END_OBJECT, so the parser is left
 * there and the caller moves on to the next array element.
 */
fun parseVodDummy(parser: JsonParser): VodModelDummy {
    val model = VodModelDummy()

    while (parser.nextToken() != JsonToken.END_OBJECT) {
        val key = parser.currentName
        // Moves from the field name to its value, so every branch below reads the value token and
        // not the name.
        parser.nextToken()

        // Both "tmdb" and "tmdb_id" write tmdb_id, so whichever comes later in the object wins.
        // For unknown keys, skipChildren passes over a nested object or array as a whole; for a
        // scalar it does nothing, which is enough because the value token is already consumed.
        when (key) {
            "category_id" -> model.category_id = parser.readNullableText()
            "num" -> model.num = try {
                // Only numeric tokens are read. A quoted number such as "12", or a JSON null,
                // gives 0 and is not converted.
                if (parser.currentToken.isNumeric) parser.longValue else 0L
            } catch (e: Exception) {
                e.printStackTrace();0L
            }

            "name" -> model.name = parser.readNullableText()
            "tmdb" -> model.tmdb_id = parser.readNullableText()
            "stream_id" -> model.stream_id = parser.readNullableText()
            "stream_icon" -> model.stream_icon = parser.readNullableText()
            "rating_5based" -> model.rating_5based = parser.readNullableText()
            "added" -> model.added = parser.readNullableText()
            "categories" -> if (parser.currentToken == JsonToken.START_ARRAY) {
                // Each array element is stored as its text. The list replaces categories only when
                // the value really is an array; otherwise the field keeps the model's default.
                val list = ArrayList<String>()
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(parser.readNullableText())
                }
                model.categories = list
            }

            "container_extension" -> model.container_extension = parser.readNullableText()
            "custom_sid" -> model.custom_sid = parser.readNullableText()
            "direct_source" -> model.direct_source = parser.readNullableText()
            "tmdb_id" -> model.tmdb_id = parser.readNullableText()
            "rating" -> model.rating = parser.readNullableText()
            else -> parser.skipChildren()
        }
    }

    return model
}

/**
 * Returns null when no stream type is given or the reply has no "info" object. For a series the
 * seasons and episodes are still built, but they are attached only through mediaInfo?, so without
 * info they are dropped. Fields with alternative keys take the first one whose value is non-empty
 * and not the text "null"; the last alternative is used even when it is empty.
 */
@JvmStatic
fun buildMediaInfo(
    obj: JSONObject,
    streamType: PSStreamType?,
    seriesId: String?
): MediaInfoModel? {
    if (streamType == null) return null

    // streamName is filled inside the info block and read later by every episode mapping, so that
    // block has to run first. It stays "" when the reply has no info object.
    var streamName = ""

    val mediaInfo = obj.takeIf { it.has("info") && it["info"] is JSONObject }
        ?.getJSONObject("info")
        ?.let { infoObj ->
            MediaInfoModel().apply {
                media_type = streamType.nm
                // If "tmdb_id" holds the text "null", the value falls through to "tmdb"; if that
                // key is missing too, optString yields "".
                tmdb_id = infoObj.optString("tmdb_id").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("tmdb")
                poster_image = infoObj.optString("movie_image").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("cover")
                // The release date is tried under three spellings in turn. Only the last spelling
                // is accepted as it is, even when empty.
                release_date = infoObj.optString("release_date").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("releasedate").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("releaseDate")
                if (!release_date.isNullOrBlankOrNullText()) {
                    // The year is the first dash-separated part that is exactly four characters
                    // long, so it is found whether the date is written year-first or year-last. A
                    // value with no such part yields "".
                    release_year = release_date?.split("-")?.firstOrNull { it.length == 4 } ?: ""
                }
                duration = infoObj.optString("duration").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("episode_run_time")
                name = infoObj.optString("name")
                title = infoObj.optString("title")
                // The title wins over the name when it is non-empty and not "null". This value
                // decides below whether episode titles are shortened.
                streamName = title?.takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: name ?: ""
                plot = infoObj.optString("plot")
                casts = infoObj.optString("cast")
                director = infoObj.optString("director")
                genre = infoObj.optString("genre")
                rating = infoObj.optString("rating")
                youtube_trailer = infoObj.optString("youtube_trailer")
                // Only the first backdrop entry is kept, through firstArrayString. When the array
                // is missing, backdrop_path is left null.
                backdrop_path = infoObj.optJSONArray("backdrop_path")?.firstArrayString()

                if (streamType == PSStreamType.VOD) {
                    // For movies the duration is set again with the same fallback. duration_sec
                    // comes from "duration_secs", which optLong turns into 0 when it is absent or
                    // not numeric.
                    duration = infoObj.optString("duration").takeIf { it.isNotEmpty() && !it.equals("null", true) } ?: infoObj.optString("episode_run_time")
                    duration_sec = infoObj.optLong("duration_secs")
                }

                // OneStream links
                if (obj.has("vod") && obj["vod"] is JSONObject) {
                    // The "vod" object sits beside "info" in the reply. Its name is used only when
                    // info gave no usable name.
                    val vodObj = obj.getJSONObject("vod")
                    if (name.isNullOrBlankOrNullText()) {
                        val vodName = vodObj.optString("name")
                        if (!vodName.isNullOrBlankOrNullText())
                            name = vodName
                    }
                    // Each key of "links" becomes one link model that pairs the key with its
                    // value, in the order the JSON object yields its keys.
                    if (vodObj.has("links") && vodObj["links"] is JSONObject) {
                        val linkObject = vodObj.getJSONObject("links")
                        val iterator = linkObject.keys()
                        val linkList = ArrayList<OSLinkMovieSeriesModel>()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val linkValue = linkObject.getString(key)
                            linkList.add(OSLinkMovieSeriesModel(key, linkValue))
                        }
                        // The list replaces playingLinkList only when a links object exists.
                        // Otherwise the model keeps its default.
                        playingLinkList = linkList
                    }
                }
            }
        }

    // Seasons and episodes are built only for a series with a known id. That id is copied into
    // series_id, series_name and category_id of every episode.
    if (streamType == PSStreamType.SERIES && seriesId != null) {
        // The first two arms build the model with the same steps and differ only in their guards:
        // the first also needs a usable "season" text, the second only a non-empty "seasons"
        // array. The third arm starts with no listed seasons and derives them all from the
        // episodes.
        var mediaSeriesInfoModel: SeriesInfoModel = when {
            !obj.optString("season")
                .isNullOrBlankOrNullText() && (obj.opt("seasons") is JSONArray) && obj.getJSONArray("seasons").length() > 0 -> {
                SeriesInfoModel().apply {
                    name = mediaInfo?.name
                    val seasonList = mutableListOf<Seasons>()
                    val seasonOver = obj.getJSONArray("seasons")
                    // Every listed season is mapped in full, but only entries that pass the check
                    // below are added to seasonList.
                    for (i in 0 until seasonOver.length()) {
                        val season = seasonOver.getJSONObject(i)
                        Seasons().apply {
                            air_date = season.optString("air_date")
                            episode_count = season.optInt("episode_count")
                            id = season.optString("id")
                            name = season.optString("name")
                            overview = season.optString("overview")
                            season_number = season.optString("season_number")
                            cover = season.optString("cover")
                            cover_big = season.optString("cover_big")
                            if (season_number.equals("0", true) && episode_count != 0) {
                                seasonList.add(this)
                            }
                        }

                    }

                    // The episodes data can come as an object keyed by season or as an array of
                    // arrays. The when below handles each shape; any other type adds nothing here.
                    if (obj.has("episodes")) {
                        // stringContainer holds the names of seasons already collected. A season
                        // built from the episodes object is skipped when its "Season <key>" name
                        // is already among them.
                        val localSeasonNameList = seasonList.toMutableList()
                        val stringContainer = mutableListOf<String>()
                        localSeasonNameList.forEach {
                            stringContainer.add(it.name ?: "")
                        }
                        when (val episodesOver = obj.get("episodes")) {
                            is JSONObject -> {
                                // In the object shape, keys are season numbers and each value is
                                // that season's episode array. Key "2" with three episodes yields
                                // a season named "Season 2" with season_number "2" and
                                // episode_count 3.
                                val seasonNumListContainer = mutableListOf<String>()
                                episodesOver.keys().forEach {
                                    seasonNumListContainer.add(it)
                                }
                                for (i in seasonNumListContainer.indices) {
                                    val seasonJsonKey = "Season ${seasonNumListContainer[i]}"
                                    if (!stringContainer.contains(seasonJsonKey)) {
                                        val episodes =
                                            episodesOver.getJSONArray(seasonNumListContainer[i])
                                        val season = Seasons().apply {
                                            episode_count = episodes.length()
                                            season_number = seasonNumListContainer[i]
                                            name = seasonJsonKey
                                        }
                                        for (j in 0 until episodes.length()) {
                                            val episod = episodes.getJSONObject(j)
                                            if ((episod.has("info") && (episod["info"] is JSONObject))) {
                                                val expireInfo = episod.getJSONObject("info")
                                                // Only the first episode's info.releasedate becomes
                                                // the season's air date; later episodes are read but
                                                // do not change it.
                                                if (expireInfo.has("releasedate") && j == 0) {
                                                    season.air_date =
                                                        expireInfo.getString("releasedate")
                                                }
                                            }
                                        }
                                        seasonList.add(season)
                                    }
                                }
                            }

                            is JSONArray -> {
                                // In the array shape, the reply holds arrays of episode objects.
                                // Items of any other type are skipped at both levels rather than
                                // failing.
                                val episodesList = ArrayList<Episodes>()
                                val localSeasonList = mutableListOf<Seasons>()
                                val seasonNumberList = mutableListOf<String>()
                                localSeasonList.forEach {
                                    seasonNumberList.add(it.season_number ?: "")
                                }
                                for (i in 0 until episodesOver.length()) {
                                    if (episodesOver[i] is JSONArray) {
                                        val episodeListOver = episodesOver.getJSONArray(i)
                                        for (j in 0 until episodeListOver.length()) {
                                            if (episodeListOver[j] is JSONObject) {
                                                val episodeHolder = episodeListOver.getJSONObject(j)
                                                val episodeDataOver = Episodes().apply {
                                                    series_id = seriesId
                                                    series_name = seriesId
                                                    category_id = seriesId
                                                    title = episodeHolder.optString("title")
                                                    // When the title contains the series name, only its
                                                    // last segment, as getLastSegment defines it, is
                                                    // kept. With an empty streamName every title
                                                    // contains it, so every title takes that path.
                                                    episodeNameTitle =
                                                        if (title?.contains(streamName) == true) {
                                                            title?.getLastSegment()
                                                        } else {
                                                            title
                                                        }
                                                    seriesName = streamName
                                                    id = episodeHolder.optString("id")
                                                    episode_num = episodeHolder.optString("episode_num")
                                                    container_extension = episodeHolder.optString("container_extension")
                                                    custom_sid = episodeHolder.optString("custom_sid")
                                                    added = episodeHolder.optString("added")
                                                    direct_source = episodeHolder.optString("direct_source")
                                                    if (episodeHolder.has("season")) {
                                                        season = episodeHolder.getString("season")

                                                        // Add a season entry for each new season number
                                                        if (!seasonNumberList.contains(season)) {
                                                            // seasonNumberList remembers the season values
                                                            // already seen. Episodes in seasons "1", "1" and "2"
                                                            // therefore add "Season 1" and "Season 2" once each.
                                                            seasonNumberList.add(season ?: "")
                                                            val dummySeason = Seasons().apply {
                                                                season_number = season
                                                                name = "Season " + season
                                                            }
                                                            seasonList.add(dummySeason)
                                                        }
                                                    }
                                                    // Episode details are read only when "info" is an
                                                    // object; otherwise these fields keep the model's
                                                    // defaults.
                                                    if (episodeHolder.has("info") && (episodeHolder["info"] is JSONObject)) {
                                                        val expireInfo =
                                                            episodeHolder.getJSONObject("info")
                                                        movie_image = expireInfo.optString("movie_image")
                                                        plot = expireInfo.optString("plot")
                                                        releasedate = expireInfo.optString("releasedate")
                                                        rating = expireInfo.optString("rating")
                                                        duration_secs = expireInfo.optString("duration_secs")
                                                        duration = expireInfo.optString("duration")
                                                        bitrate = expireInfo.optString("bitrate")
                                                    }

                                                    // OneStream links for series
                                                    if (episodeHolder.has("links") && episodeHolder["links"] is JSONObject) {
                                                        val linkObject =
                                                            episodeHolder.optJSONObject("links")
                                                        linkObject?.let {
                                                            val linkModelList =
                                                                mutableListOf<OSLinkMovieSeriesModel>()
                                                            val jsonKeyList: Iterator<String> =
                                                                it.keys()
                                                            while (jsonKeyList.hasNext()) {
                                                                val key = jsonKeyList.next()
                                                                val linkValue = it.optString(key)
                                                                linkModelList.add(
                                                                    OSLinkMovieSeriesModel(
                                                                        key,
                                                                        linkValue
                                                                    )
                                                                )
                                                            }
                                                            playingLinkList =
                                                                ArrayList(linkModelList)
                                                        }
                                                    }
                                                }
                                                episodesList.add(episodeDataOver)
                                            }
                                        }
                                    }
                                }
                                // Only a non-empty list replaces episodesList. The pass after this
                                // when overwrites it anyway whenever "episodes" exists.
                                if (episodesList.isNotEmpty()) {
                                    this.episodesList = episodesList
                                }
                            }
                        }
                    }

                    //make unique season
                    val uniqueSeasonList =
                        seasonList.distinctBy { Pair(it.name, it.season_number) }
                    // distinctBy keeps the first season for each (name, season_number) pair. A
                    // season from the "seasons" array therefore wins over a synthesized one with
                    // the same name and number.
                    this.seasonList = ArrayList(uniqueSeasonList)
                }
            }

            obj.optJSONArray("seasons") != null && (obj["seasons"] is JSONArray) && obj.getJSONArray(
                "seasons"
            ).length() > 0 -> {
                SeriesInfoModel().apply {
                    name = mediaInfo?.name
                    val seasonList = mutableListOf<Seasons>()
                    val seasonOver = obj.getJSONArray("seasons")
                    for (i in 0 until seasonOver.length()) {
                        val season = seasonOver.getJSONObject(i)
                        Seasons().apply {
                            air_date = season.optString("air_date")
                            episode_count = season.optInt("episode_count")
                            id = season.optString("id")
                            name = season.optString("name")
                            overview = season.optString("overview")
                            season_number = season.optString("season_number")
                            cover = season.optString("cover")
                            cover_big = season.optString("cover_big")
                            if (season_number.equals("0", true) && episode_count != 0) {
                                seasonList.add(this)
                            }
                        }

                    }

                    if (obj.has("episodes")) {
                        val localSeasonNameList = seasonList.toMutableList()
                        val stringContainer = mutableListOf<String>()
                        localSeasonNameList.forEach {
                            stringContainer.add(it.name ?: "")
                        }
                        when (val episodesOver = obj.get("episodes")) {
                            is JSONObject -> {
                                val seasonNumListContainer = mutableListOf<String>()
                                episodesOver.keys().forEach {
                                    seasonNumListContainer.add(it)
                                }
                                for (i in seasonNumListContainer.indices) {
                                    val seasonJsonKey = "Season ${seasonNumListContainer[i]}"
                                    if (!stringContainer.contains(seasonJsonKey)) {
                                        val episodes =
                                            episodesOver.getJSONArray(seasonNumListContainer[i])
                                        val season = Seasons().apply {
                                            episode_count = episodes.length()
                                            season_number = seasonNumListContainer[i]
                                            name = seasonJsonKey
                                        }
                                        for (j in 0 until episodes.length()) {
                                            val episod = episodes.getJSONObject(j)
                                            if ((episod.has("info") && (episod["info"] is JSONObject))) {
                                                val expireInfo = episod.getJSONObject("info")
                                                if (expireInfo.has("releasedate") && j == 0) {
                                                    season.air_date =
                                                        expireInfo.getString("releasedate")
                                                }
                                            }
                                        }
                                        seasonList.add(season)
                                    }
                                }
                            }

                            is JSONArray -> {
                                val episodesList = ArrayList<Episodes>()
                                val localSeasonList = mutableListOf<Seasons>()
                                val seasonNumberList = mutableListOf<String>()
                                localSeasonList.forEach {
                                    seasonNumberList.add(it.season_number ?: "")
                                }
                                for (i in 0 until episodesOver.length()) {
                                    if (episodesOver[i] is JSONArray) {
                                        val episodeListOver = episodesOver.getJSONArray(i)
                                        for (j in 0 until episodeListOver.length()) {
                                            if (episodeListOver[j] is JSONObject) {
                                                val episodeHolder = episodeListOver.getJSONObject(j)
                                                val episodeDataOver = Episodes().apply {
                                                    series_id = seriesId
                                                    series_name = seriesId
                                                    category_id = seriesId
                                                    title = episodeHolder.optString("title")
                                                    episodeNameTitle =
                                                        if (title?.contains(streamName) == true) {
                                                            title?.getLastSegment()
                                                        } else {
                                                            title
                                                        }
                                                    seriesName = streamName
                                                    id = episodeHolder.optString("id")
                                                    episode_num = episodeHolder.optString("episode_num")
                                                    container_extension = episodeHolder.optString("container_extension")
                                                    custom_sid = episodeHolder.optString("custom_sid")
                                                    added = episodeHolder.optString("added")
                                                    direct_source = episodeHolder.optString("direct_source")
                                                    if (episodeHolder.has("season")) {
                                                        season = episodeHolder.getString("season")
                                                        // Add a season entry for each new season number

                                                        if (!seasonNumberList.contains(season)) {
                                                            seasonNumberList.add(season ?: "")
                                                            val dummySeason = Seasons().apply {
                                                                season_number = season
                                                                name = "Season " + season
                                                            }
                                                            seasonList.add(dummySeason)
                                                        }
                                                    }
                                                    if (episodeHolder.has("info") && (episodeHolder["info"] is JSONObject)) {
                                                        val expireInfo =
                                                            episodeHolder.getJSONObject("info")
                                                        movie_image = expireInfo.optString("movie_image")
                                                        plot = expireInfo.optString("plot")
                                                        releasedate = expireInfo.optString("releasedate")
                                                        rating = expireInfo.optString("rating")
                                                        duration_secs = expireInfo.optString("duration_secs")
                                                        duration = expireInfo.optString("duration")
                                                        bitrate = expireInfo.optString("bitrate")
                                                    }

                                                    // OneStream links for series

                                                    if (episodeHolder.has("links") && episodeHolder["links"] is JSONObject) {
                                                        val linkObject =
                                                            episodeHolder.optJSONObject("links")
                                                        linkObject?.let {
                                                            val linkModelList =
                                                                mutableListOf<OSLinkMovieSeriesModel>()
                                                            val jsonKeyList: Iterator<String> =
                                                                it.keys()
                                                            while (jsonKeyList.hasNext()) {
                                                                val key = jsonKeyList.next()
                                                                val linkValue = it.optString(key)
                                                                linkModelList.add(
                                                                    OSLinkMovieSeriesModel(
                                                                        key,
                                                                        linkValue
                                                                    )
                                                                )
                                                            }
                                                            playingLinkList =
                                                                ArrayList(linkModelList)
                                                        }
                                                    }
                                                }
                                                episodesList.add(episodeDataOver)
                                            }
                                        }
                                    }
                                }
                                if (episodesList.isNotEmpty()) {
                                    this.episodesList = episodesList
                                }
                            }
                        }
                    }

                    //make unique season
                    val uniqueSeasonList =
                        seasonList.distinctBy { Pair(it.name, it.season_number) }
                    this.seasonList = ArrayList(uniqueSeasonList)
                }
            }

            else -> {
                // With no "seasons" array, every season comes from the episodes data. The object
                // case sets seasonList inside its branch and again at the end of this arm, and
                // both times it gets the same deduplicated list.
                SeriesInfoModel().apply {
                    name = mediaInfo?.name
                    val seasonList = mutableListOf<Seasons>()
                    if (obj.has("episodes")) {
                        // seasonList is still empty at this point, so stringContainer is empty and
                        // no season name is skipped in this arm.
                        val localSeasonNameList = seasonList.toMutableList()
                        val stringContainer = mutableListOf<String>()
                        localSeasonNameList.forEach {
                            stringContainer.add(it.name ?: "")
                        }
                        when (val episodesOver = obj.get("episodes")) {
                            is JSONObject -> {
                                val seasonNumListContainer = mutableListOf<String>()
                                episodesOver.keys().forEach {
                                    seasonNumListContainer.add(it)
                                }
                                for (i in seasonNumListContainer.indices) {
                                    val seasonJsonKey = "Season ${seasonNumListContainer[i]}"
                                    if (!stringContainer.contains(seasonJsonKey)) {
                                        val episodes =
                                            episodesOver.getJSONArray(seasonNumListContainer[i])
                                        val season = Seasons().apply {
                                            episode_count = episodes.length()
                                            season_number = seasonNumListContainer[i]
                                            name = seasonJsonKey
                                        }
                                        for (j in 0 until episodes.length()) {
                                            val episod = episodes.getJSONObject(j)
                                            if ((episod.has("info") && (episod["info"] is JSONObject))) {
                                                val expireInfo = episod.getJSONObject("info")
                                                if (expireInfo.has("releasedate") && j == 0) {
                                                    season.air_date =
                                                        expireInfo.getString("releasedate")
                                                }
                                            }
                                        }
                                        // Skip seasons without episodes
                                        if (season.episode_count != 0) {
                                            seasonList.add(season)
                                        }
                                    }
                                }

                                //make unique season
                                val uniqueSeasonList =
                                    seasonList.distinctBy { Pair(it.name, it.season_number) }
                                this.seasonList = ArrayList(uniqueSeasonList)
                            }

                            is JSONArray -> {
                                val episodesList = ArrayList<Episodes>()
                                val localSeasonList = mutableListOf<Seasons>()
                                val seasonNumberList = mutableListOf<String>()
                                localSeasonList.forEach {
                                    seasonNumberList.add(it.season_number ?: "")
                                }
                                for (i in 0 until episodesOver.length()) {
                                    if (episodesOver[i] is JSONArray) {
                                        val episodeListOver = episodesOver.getJSONArray(i)
                                        for (j in 0 until episodeListOver.length()) {
                                            if (episodeListOver[j] is JSONObject) {
                                                val episodeHolder = episodeListOver.getJSONObject(j)
                                                val episodeDataOver = Episodes().apply {
                                                    series_id = seriesId
                                                    series_name = seriesId
                                                    category_id = seriesId
                                                    title = episodeHolder.optString("title")
                                                    episodeNameTitle =
                                                        if (title?.contains(streamName) == true) {
                                                            title?.getLastSegment()
                                                        } else {
                                                            title
                                                        }
                                                    seriesName = streamName
                                                    id = episodeHolder.optString("id")
                                                    episode_num = episodeHolder.optString("episode_num")
                                                    container_extension = episodeHolder.optString("container_extension")
                                                    custom_sid = episodeHolder.optString("custom_sid")
                                                    added = episodeHolder.optString("added")
                                                    direct_source = episodeHolder.optString("direct_source")
                                                    if (episodeHolder.has("season")) {
                                                        season = episodeHolder.getString("season")

                                                        // Add a season entry for each new season number

                                                        if (!seasonNumberList.contains(season)) {
                                                            seasonNumberList.add(season ?: "")
                                                            val dummySeason = Seasons().apply {
                                                                season_number = season
                                                                name = "Season " + season
                                                            }
                                                            seasonList.add(dummySeason)
                                                        }
                                                    }
                                                    if (episodeHolder.has("info") && (episodeHolder["info"] is JSONObject)) {
                                                        val expireInfo =
                                                            episodeHolder.getJSONObject("info")
                                                        movie_image = expireInfo.optString("movie_image")
                                                        plot = expireInfo.optString("plot")
                                                        releasedate = expireInfo.optString("releasedate")
                                                        rating = expireInfo.optString("rating")
                                                        duration_secs = expireInfo.optString("duration_secs")
                                                        duration = expireInfo.optString("duration")
                                                        bitrate = expireInfo.optString("bitrate")
                                                    }

                                                    // OneStream links for series
                                                    if (episodeHolder.has("links") && episodeHolder["links"] is JSONObject) {
                                                        val linkObject =
                                                            episodeHolder.optJSONObject("links")
                                                        linkObject?.let {
                                                            val linkModelList =
                                                                mutableListOf<OSLinkMovieSeriesModel>()
                                                            val jsonKeyList: Iterator<String> =
                                                                it.keys()
                                                            while (jsonKeyList.hasNext()) {
                                                                val key = jsonKeyList.next()
                                                                val linkValue = it.optString(key)
                                                                linkModelList.add(
                                                                    OSLinkMovieSeriesModel(
                                                                        key,
                                                                        linkValue
                                                                    )
                                                                )
                                                            }
                                                            playingLinkList =
                                                                ArrayList(linkModelList)
                                                        }
                                                    }
                                                }
                                                episodesList.add(episodeDataOver)
                                            }
                                        }
                                    }
                                }
                                if (episodesList.isNotEmpty()) {
                                    this.episodesList = episodesList
                                }
                            }
                        }
                    }

                    //make unique season
                    val uniqueSeasonList =
                        seasonList.distinctBy { Pair(it.name, it.season_number) }
                    this.seasonList = ArrayList(uniqueSeasonList)
                }
            }
        }


        // Whenever "episodes" exists, the episodes are parsed again from scratch. This list
        // replaces whatever episodesList the arms above set, even when it ends up empty.
        if (obj.has("episodes")) {
            // Start over when no seasons were found
            if (mediaSeriesInfoModel.seasonList.isNullOrEmpty()) {
                // Replacing the model also drops any episodesList set above; only the name from
                // info is carried over.
                mediaSeriesInfoModel = SeriesInfoModel().apply {
                    name = mediaInfo?.name
                }
            }

            val episodesList = ArrayList<Episodes>()
            val episodes = obj.get("episodes")
            when (episodes) {
                is JSONObject -> {
                    // In the object shape, getJSONArray and getJSONObject throw JSONException when
                    // a value is not an array or an entry is not an object. Nothing in this
                    // function catches that, so it reaches the caller. The array shape below
                    // instead type-checks and skips such items.
                    val seasonList = mutableListOf<String>()
                    episodes.keys().forEach {
                        seasonList.add(it)
                    }
                    for (i in seasonList.indices) {
                        val episodesOver = episodes.getJSONArray(seasonList[i])
                        for (j in 0 until episodesOver.length()) {
                            val episodeHolder = episodesOver.getJSONObject(j)
                            val episodeDataOver = Episodes().apply {
                                series_id = seriesId
                                series_name = seriesId
                                category_id = seriesId
                                title = episodeHolder.optString("title")
                                episodeNameTitle = if (title?.contains(streamName) == true) {
                                    title?.getLastSegment()
                                } else {
                                    title
                                }
                                seriesName = streamName
                                id = episodeHolder.optString("id")
                                episode_num = episodeHolder.optString("episode_num")
                                container_extension = episodeHolder.optString("container_extension")
                                custom_sid = episodeHolder.optString("custom_sid")
                                added = episodeHolder.optString("added")
                                direct_source = episodeHolder.optString("direct_source")
                                // optString yields "" when an episode has no "season" key. In the
                                // pruning step such an episode can only keep a season whose
                                // season_number is also empty.
                                season = episodeHolder.optString("season")
                                if (episodeHolder.has("info") && (episodeHolder["info"] is JSONObject)) {
                                    val expireInfo = episodeHolder.getJSONObject("info")
                                    movie_image = expireInfo.optString("movie_image")
                                    plot = expireInfo.optString("plot")
                                    releasedate = expireInfo.optString("releasedate")
                                    rating = expireInfo.optString("rating")
                                    duration_secs = expireInfo.optString("duration_secs")
                                    duration = expireInfo.optString("duration")
                                    bitrate = expireInfo.optString("bitrate")
                                }

                                // Episode links are mapped as in the arms above, one model per key
                                // of the links object.
                                if (episodeHolder.has("links") && episodeHolder["links"] is JSONObject) {
                                    val linkObject = episodeHolder.optJSONObject("links")
                                    linkObject?.let {
                                        val linkModelList =
                                            mutableListOf<OSLinkMovieSeriesModel>()
                                        val jsonKeyList: Iterator<String> = it.keys()
                                        while (jsonKeyList.hasNext()) {
                                            val key = jsonKeyList.next()
                                            val linkValue = it.optString(key)
                                            linkModelList.add(OSLinkMovieSeriesModel(key, linkValue))
                                        }
                                        playingLinkList = ArrayList(linkModelList)
                                    }
                                }
                            }
                            episodesList.add(episodeDataOver)
                        }
                    }
                }

                is JSONArray -> {
                    // Walks the same two levels as the array arms above, skipping items that are
                    // not arrays or objects.
                    for (i in 0 until episodes.length()) {
                        if (episodes[i] is JSONArray) {
                            val episodeListOver = episodes.getJSONArray(i)
                            for (j in 0 until episodeListOver.length()) {
                                if (episodeListOver[j] is JSONObject) {
                                    val episodeHolder = episodeListOver.getJSONObject(j)
                                    val episodeDataOver = Episodes().apply {
                                        series_id = seriesId
                                        series_name = seriesId
                                        category_id = seriesId
                                        title = episodeHolder.optString("title")
                                        episodeNameTitle = if (title?.contains(streamName) == true) {
                                            title?.getLastSegment()
                                        } else {
                                            title
                                        }
                                        seriesName = streamName
                                        id = episodeHolder.optString("id")
                                        episode_num = episodeHolder.optString("episode_num")
                                        container_extension = episodeHolder.optString("container_extension")
                                        custom_sid = episodeHolder.optString("custom_sid")
                                        added = episodeHolder.optString("added")
                                        direct_source = episodeHolder.optString("direct_source")
                                        season = episodeHolder.optString("season")
                                        if (episodeHolder.has("info") && (episodeHolder["info"] is JSONObject)) {
                                            val expireInfo =
                                                episodeHolder.getJSONObject("info")
                                            movie_image = expireInfo.optString("movie_image")
                                            plot = expireInfo.optString("plot")
                                            releasedate = expireInfo.optString("releasedate")
                                            rating = expireInfo.optString("rating")
                                            duration_secs = expireInfo.optString("duration_secs")
                                            duration = expireInfo.optString("duration")
                                            bitrate = expireInfo.optString("bitrate")
                                        }

                                        if (episodeHolder.has("links") && episodeHolder["links"] is JSONObject) {
                                            val linkObject = episodeHolder.optJSONObject("links")
                                            linkObject?.let {
                                                val linkModelList =
                                                    mutableListOf<OSLinkMovieSeriesModel>()
                                                val jsonKeyList: Iterator<String> = it.keys()
                                                while (jsonKeyList.hasNext()) {
                                                    val key = jsonKeyList.next()
                                                    val linkValue = it.optString(key)
                                                    linkModelList.add(
                                                        OSLinkMovieSeriesModel(
                                                            key,
                                                            linkValue
                                                        )
                                                    )
                                                }
                                                playingLinkList = ArrayList(linkModelList)
                                            }
                                        }
                                    }
                                    episodesList.add(episodeDataOver)
                                }
                            }
                        }
                    }
                }
            }

            mediaSeriesInfoModel.episodesList = episodesList
        }
        // The series model is attached only when info produced a MediaInfoModel.
        mediaInfo?.seriesInfoModel = mediaSeriesInfoModel
    }

    // Keep only the seasons that have episodes
    mediaInfo?.seriesInfoModel?.let { seriesModel ->
        val localAvailableSeasonList = seriesModel.episodesList?.mapNotNull { it.season }
        // A season survives only if some episode's season equals its season_number. For example,
        // episodes in seasons "1", "1" and "2" against seasons "1", "2" and "3" leave "1" and "2".
        // When episodesList is null the set is empty and every season is removed; a null
        // seasonList stays null.
        val validSesaonList = localAvailableSeasonList?.distinct()
        val finalSeasonList = validSesaonList?.toSet() ?: emptySet()
        val updatedList = seriesModel.seasonList
            ?.filter { seasonModel ->
                finalSeasonList.contains(seasonModel.season_number)
            }
            ?.toCollection(ArrayList())
        seriesModel.seasonList = updatedList
    }

    return mediaInfo
}


/**
 * Checks the countries in list order and returns the first one with an alias found in categoryName
 * as a whole word, ignoring case. Alias "UK" matches "UK | Sports" but not "UKRAINE", because \b
 * needs a non-word character or the edge of the text on both sides. Each alias goes into the
 * pattern unescaped, so regex characters in it keep their regex meaning. A blank name, or no
 * match, returns a new model titled "OTHER".
 */
@JvmStatic
fun matchCountryByAlias(list: List<PSCountryModel>, categoryName: String): PSCountryModel {
    if (categoryName.isNullOrBlankOrNullText()) return PSCountryModel(title = "OTHER")
    for (country in list) {
        country.alias?.let { aliasList ->
            for (entry in aliasList) {
                val pattern = Regex("(?i)\\b($entry)\\b")
                if (pattern.containsMatchIn(categoryName)) {
                    return country
                }
            }
        }
    }
    return PSCountryModel(title = "OTHER")
}

/**
 * Copies one streamed live channel into the entity model. Each raw field passes through
 * toSafeString, so the entity model holds text wherever the streamed model held loosely typed
 * values.
 */
fun toLiveChannelModel(from: LiveChannelModelDummy): LiveChannelModel {
    return LiveChannelModel().apply {
        categoryId = from.category_id.toSafeString()
        // num is kept only when it is an Int. A Long, a numeric string or null gives 0.
        num = if (from.num is Int? && from.num != null) (from.num as Int).toLong() else 0
        name = from.name.toSafeString()
        // An empty or "null" stream type falls back to the LIVE name.
        streamType = from.stream_type.toSafeString().takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: PSStreamType.LIVE.nm
        streamId = from.stream_id.toSafeString()
        streamIcon = from.stream_icon.toSafeString()
        epgChannelId = from.epg_channel_id.toSafeString()
        userAgent = from.userAgent.toSafeString()

        // added is used as sent. When it is empty or "null", created_at is converted with
        // parseOSTimeStamp, which gives "0" when that value is neither digits nor the expected
        // date-time text.
        added = from.added.toSafeString()
            .takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: from.created_at.toSafeString().parseOSTimeStamp().toString()

        customSid = from.custom_sid.toSafeString()
        directSource = from.direct_source.toSafeString()
        tvArchive = from.tv_archive.toSafeString()
        tvArchiveId = from.tv_archive_id.toSafeString()
        tvArchiveDuration = from.tv_archive_duration.toSafeString()
        // Only the exact text "1" marks a channel as adult; "true" or "yes" do not.
        isAdult = from.is_adult.toSafeString() == "1"

        // Each link is set only when it is usable; otherwise the model's own default stays.
        if (!from.links?.m3u8.isNullOrBlankOrNullText())
            linkM3u8 = from.links?.m3u8
        if (!from.links?.ts.isNullOrBlankOrNullText())
            linkTS = from.links?.ts
    }
}

/**
 * Maps a streamed series entry, converting last_modified only for the ONESTREAM login type and
 * deriving the year and five-point rating when they are not sent.
 */
fun toSeriesModel(from: SeriesModelDummy, psLoginType: PSLoginType): SeriesModel {
    return SeriesModel().apply {
        categoryId = from.category_id.toSafeString()
        // Same rule as for live channels: only an Int num is kept, and anything else gives 0.
        num = if (from.num is Int? && from.num != null) (from.num as Int).toLong() else 0
        // A non-empty title is preferred to the name.
        name = from.title.toSafeString().takeIf { it.isNotEmpty() } ?: from.name.toSafeString()
        streamType = from.stream_type.toSafeString().takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: PSStreamType.SERIES.nm
        seriesId = from.series_id.toSafeString()
        plot = from.plot.toSafeString()
        cast = from.cast.toSafeString()
        director = from.director.toSafeString()
        genre = from.genre.toSafeString()
        // releaseDate prefers the camel-case field and falls back to release_date, which may still
        // be empty.
        releaseDate = from.releaseDate.toSafeString().takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: from.release_date.toSafeString()
        // Only ONESTREAM logins send date-time text that needs converting to epoch seconds. Other
        // logins keep last_modified as sent.
        lastModified =
            if (psLoginType == PSLoginType.ONESTREAM) from.last_modified.toSafeString().parseOSTimeStamp().toString()
            else from.last_modified.toSafeString()
        // The year fallback reads releaseDate set just above, so these two assignments must stay
        // in this order. For example, a date whose only four-character part is the year yields
        // that part.
        year = from.year.toSafeString().takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: run {
                releaseDate?.split("-")?.find { it.length == 4 } ?: ""
            }
        rating = from.rating.toSafeString()
        // Without rating_5based, the rating is read as a whole number and halved with integer
        // division before formatting. "8" gives 4 and "7" gives 3; a decimal such as "7.5" fails
        // toLongOrNull, so null is passed to formatHalfValue.
        rating5based = from.rating_5based.toSafeString().takeIf { it.isNotEmpty() }
            ?: HalfValueFormatter.formatHalfValue(rating?.toLongOrNull()?.div(2))
        youtubeTrailer = from.youtube_trailer.toSafeString()
        episodeRunTime = from.episode_run_time.toSafeString()
        cover = from.cover.toSafeString()
        userAgent = from.userAgent.toSafeString()
        tmdbId = from.tmdb_id.toSafeString()

        // The backdrop is set only when backdrop_path is an ArrayList with text. Its first element
        // becomes the backdrop, or "" when that element is null; other types leave backdrop
        // unchanged.
        if (from.backdrop_path.toSafeString().isNotEmpty() && from.backdrop_path is ArrayList<*>) {
            val list = from.backdrop_path as ArrayList<*>
            backdrop = if (list.isNotEmpty() && list[0] != null) list[0].toString() else ""
        }

    }
}

/**
 * Maps a streamed movie entry. Unlike the live and series mappers it also accepts a Long num, and
 * it converts added only for the ONESTREAM login type.
 */
fun toVodModel(from: VodModelDummy, psLoginType: PSLoginType): VodModel {
    return VodModel().apply {
        categoryId = from.category_id.toSafeString()
        // An Int or a Long num is kept; anything else gives 0.
        num = if (from.num is Int) (from.num as Int).toLong() else if (from.num is Long) (from.num as Long) else 0
        // A non-empty title is preferred to the name.
        name = from.title.toSafeString().takeIf { it.isNotEmpty() } ?: from.name.toSafeString()
        streamType = from.stream_type.toSafeString().takeIf { it.isNotEmpty() && !it.equals("null", true) }
            ?: PSStreamType.VOD.nm
        streamId = from.stream_id.toSafeString()
        streamIcon = from.stream_icon.toSafeString()
        // year and, below, releaseDate are copied with no fallback, unlike the series mapping.
        year = from.year.toSafeString()
        rating = from.rating.toSafeString()
        // Same rating fallback as for series: an integer rating halved with integer division, so
        // "9" gives 4.
        rating5based = from.rating_5based.toSafeString().takeIf { it.isNotEmpty() }
            ?: HalfValueFormatter.formatHalfValue(rating?.toLongOrNull()?.div(2))
        // ONESTREAM logins send added as date-time text, which becomes epoch seconds. Other logins
        // keep it as sent.
        added = if (psLoginType == PSLoginType.ONESTREAM) from.added.toSafeString()
            .parseOSTimeStamp().toString() else from.added.toSafeString()
        customSid = from.custom_sid.toSafeString()
        containerExtension = from.container_extension.toSafeString()
        directSource = from.direct_source.toSafeString()
        userAgent = from.userAgent.toSafeString()
        isAdult = from.is_adult.toSafeString() == "1"
        tmdbId = from.tmdb_id.toSafeString()
        genre = from.genre.toSafeString()
        releaseDate = from.release_date.toSafeString()
    }
}

/**
 * Returns the first element's text, or "" when the array is empty.
 */
fun JSONArray.firstArrayString(): String {
    return if (this.length() > 0 && this[0] != null) this[0].toString() else ""
}

/**
 * Builds one connection for each entry that carries a "playlist" object; other entries are
 * skipped, though getJSONObject(i) throws for an entry that is not an object at all. Every model
 * gets the given login code and type.
 */
fun parsePlaylistConnections(
    obj: JSONArray,
    loginType: PSLoginType,
    code: String
): ArrayList<ConnectionInfoModel> {
    val connectionModelList = ArrayList<ConnectionInfoModel>()
    for (i in 0 until obj.length()) {
        val objectArray = obj.getJSONObject(i)
        if (objectArray.has("playlist") && (objectArray["playlist"] is JSONObject)) {
            val connectionModel = ConnectionInfoModel()
            val playListObj = objectArray.getJSONObject("playlist")
            connectionModel.playlistId = playListObj.optString("id")
            // The server address and each per-service dns value are trimmed by trimWhitespace
            // before they are stored.
            connectionModel.domainUrl = playListObj.optString("dns").trimWhitespace()
            connectionModel.playlistName = playListObj.optString("playlist_name")
            connectionModel.username = playListObj.optString("username")
            connectionModel.password = playListObj.optString("password")
            connectionModel.epgUrl = playListObj.optString("epg")
            connectionModel.userAgent = playListObj.optString("userAgent")
            connectionModel.liveDns = playListObj.optString("live_dns").trimWhitespace()
            connectionModel.epgDns = playListObj.optString("epg_dns").trimWhitespace()
            connectionModel.movieDns = playListObj.optString("movie_dns").trimWhitespace()
            connectionModel.seriesDns = playListObj.optString("series_dns").trimWhitespace()
            connectionModel.catchupDns = playListObj.optString("catchup_dns").trimWhitespace()
            connectionModel.sportGuideDns = playListObj.optString("sport_guide_dns").trimWhitespace()
            connectionModel.loginCode = code
            connectionModel.loginType = loginType
            // A usable dns makes the entry an XSTREAM portal on that server; otherwise m3u_url
            // becomes the domain. The kind depends only on dns, not on the credentials, and both
            // kinds get the same EPG mode, offset, numbering and expireDate -1.
            if (!connectionModel.domainUrl.isNullOrBlankOrNullText()) {
                connectionModel.type = PSConnectionType.PORTAL
                connectionModel.epgMode = "normal"
                connectionModel.epgOffset = "0"
                connectionModel.groupChannelNumbering = "Yes"
                connectionModel.expireDate = -1
                connectionModel.playlistType = PSPlaylistType.XSTREAM
            } else {
                connectionModel.type = PSConnectionType.PLAYLIST
                connectionModel.domainUrl =
                    playListObj.optString("m3u_url").trimWhitespace()
                // epgUrl takes m3u_url without the trimming applied to domainUrl.
                connectionModel.epgUrl =
                    playListObj.optString("m3u_url")                                            // In PlayList Type EPG and Playlist link both are Same
                connectionModel.vodUrl = ""
                connectionModel.epgMode = "normal"
                connectionModel.epgOffset = "0"
                connectionModel.groupChannelNumbering = "Yes"
                connectionModel.expireDate = -1
                connectionModel.playlistType = PSPlaylistType.M3U
            }

            connectionModelList.add(connectionModel)
        }
    }
    return connectionModelList
}

/**
 * Builds one connection per object entry, skipping anything else. All of them are tagged MAC_KEY
 * with the given device code, and the whole entry's JSON text is kept in codeLoginData.
 */
fun parseMacConnections(obj: JSONArray, deviceCode: String): ArrayList<ConnectionInfoModel> {
    val connectionModelList = ArrayList<ConnectionInfoModel>()
    for (i in 0 until obj.length()) {
        val objectArray = obj.optJSONObject(i) ?: continue
        val connectionModel = ConnectionInfoModel()
        connectionModel.playlistId = objectArray.optString("id")
        connectionModel.playlistName = objectArray.optString("playlist_name")
        connectionModel.loginCode = deviceCode
        connectionModel.loginType = PSLoginType.MAC_KEY
        // The server comes from the upper-case "DNS" key and is stored untrimmed, unlike the
        // per-service dns fields.
        connectionModel.domainUrl = objectArray.optString("DNS")
        connectionModel.username = objectArray.optString("username")
        connectionModel.password = objectArray.optString("password")
        connectionModel.liveDns = objectArray.optString("live_dns").trimWhitespace()
        connectionModel.epgDns = objectArray.optString("epg_dns").trimWhitespace()
        connectionModel.movieDns = objectArray.optString("movie_dns").trimWhitespace()
        connectionModel.seriesDns = objectArray.optString("series_dns").trimWhitespace()
        connectionModel.catchupDns = objectArray.optString("catchup_dns").trimWhitespace()
        connectionModel.sportGuideDns = objectArray.optString("sport_guide_dns").trimWhitespace()
        // A portal needs both username and password to be usable. If either is blank or "null",
        // the entry becomes an M3U playlist.
        if (!connectionModel.username.isNullOrBlankOrNullText() && !connectionModel.password.isNullOrBlankOrNullText()) {
            connectionModel.type = PSConnectionType.PORTAL
            connectionModel.playlistType = PSPlaylistType.XSTREAM
        } else {
            connectionModel.type = PSConnectionType.PLAYLIST
            connectionModel.playlistType = PSPlaylistType.M3U
        }
        connectionModel.codeLoginData = objectArray.toString()
        connectionModelList.add(connectionModel)
    }

    return connectionModelList
}

/**
 * Reads the "xstream" entries first and the "m3u" entries second, so portals come first in the
 * result. A missing array contributes nothing, and non-object items are skipped. Login code and
 * type come from the configuration, with DEFAULT when no type is set.
 */
fun parseXstreamAndM3uConnections(
    obj: JSONObject,
    builder: PsConfigurations
): ArrayList<ConnectionInfoModel> {
    val list = ArrayList<ConnectionInfoModel>()

    val xstreamArray = obj.optJSONArray("xstream")
    xstreamArray?.let {
        for (i in 0 until it.length()) {
            val item = it.optJSONObject(i) ?: continue
            val connectionInfoModel = ConnectionInfoModel()
            connectionInfoModel.playlistId = item.getStringOrEmpty("_id")
            connectionInfoModel.playlistName = item.getStringOrEmpty("name")
            connectionInfoModel.username = item.getStringOrEmpty("username")
            // The password is read from the "pwd" key.
            connectionInfoModel.password = item.getStringOrEmpty("pwd")
            connectionInfoModel.domainUrl = item.getStringOrEmpty("url")
            connectionInfoModel.userAgent = item.getStringOrEmpty("userAgent")
            connectionInfoModel.epgUrl = item.getStringOrEmpty("epg")
            connectionInfoModel.liveDns = item.optString("live_dns").trimWhitespace()
            connectionInfoModel.epgDns = item.optString("epg_dns").trimWhitespace()
            connectionInfoModel.movieDns = item.optString("movie_dns").trimWhitespace()
            connectionInfoModel.seriesDns = item.optString("series_dns").trimWhitespace()
            connectionInfoModel.catchupDns = item.optString("catchup_dns").trimWhitespace()
            connectionInfoModel.sportGuideDns = item.optString("sport_guide_dns").trimWhitespace()
            connectionInfoModel.type = PSConnectionType.PORTAL
            connectionInfoModel.loginCode = builder.loginCode
            connectionInfoModel.playlistType = PSPlaylistType.XSTREAM
            connectionInfoModel.loginType = builder.psLoginType ?: PSLoginType.DEFAULT
            list.add(connectionInfoModel)
        }
    }
    val m3uArray = obj.optJSONArray("m3u")
    m3uArray?.let {
        for (i in 0 until it.length()) {
            val item = it.optJSONObject(i) ?: continue
            // M3U entries carry no username, password or per-service dns values; those fields keep
            // the model's defaults.
            val connectionInfoModel = ConnectionInfoModel()
            connectionInfoModel.playlistId = item.getStringOrEmpty("_id")
            connectionInfoModel.playlistName = item.getStringOrEmpty("name")
            connectionInfoModel.domainUrl = item.getStringOrEmpty("url")
            connectionInfoModel.userAgent = item.getStringOrEmpty("userAgent")
            connectionInfoModel.epgUrl = item.getStringOrEmpty("epg")
            connectionInfoModel.type = PSConnectionType.PLAYLIST
            connectionInfoModel.loginCode = builder.loginCode
            connectionInfoModel.playlistType = PSPlaylistType.M3U
            connectionInfoModel.loginType = builder.psLoginType ?: PSLoginType.DEFAULT
            list.add(connectionInfoModel)
        }
    }

    return list
}

/**
 * Turns a list-like value into strings. Lists map each element through toString, so a null element
 * becomes "null"; a JSONArray uses optString per index; any other value becomes one string unless
 * its text is empty. For example, 5 gives ["5"] and "" gives an empty list.
 */
fun toStringList(data: Any?): List<String> {
    return when (data) {
        null -> emptyList()
        is ArrayList<*> -> data.map { it.toString() }
        is List<*> -> data.map { it.toString() }
        is JSONArray -> {
            val list = mutableListOf<String>()
            for (i in 0 until data.length()) {
                list.add(data.optString(i))
            }
            list
        }

        else -> {
            val string = data.toString()
            if (string.isEmpty()) emptyList() else listOf(string)
        }
    }
}

/**
 * Groups the archived programmes of one stream by calendar day and returns (day key, programmes)
 * pairs sorted by day. Both arms of the login check run the same parsing steps. Entries are walked
 * from last to first, so within a day the programmes are in reverse of reply order. Only entries
 * with has_archive 1 are kept.
 */
fun parseCatchupListings(
    obj: JSONObject,
    streamId: String,
    connectionInfoModel: ConnectionInfoModel?
): List<Pair<String, java.util.ArrayList<CatchupShowModel>>> {

    val timeStampList = java.util.ArrayList<String>()
    val timeStampMap = java.util.HashMap<String, java.util.ArrayList<CatchupShowModel>>()
    // ONESTREAM on either the login type or the playlist type picks the first arm; the second arm
    // parses with identical steps.
    if (connectionInfoModel?.loginType == PSLoginType.ONESTREAM || connectionInfoModel?.playlistType == PSPlaylistType.ONESTREAM) {

        val epgArray = obj.optJSONArray("epg_listings")
        epgArray?.let {
            for (i in it.length() - 1 downTo 0) {
                val item = it.getJSONObject(i)
                if (item.optInt("has_archive") == 1) {
                    val model = CatchupShowModel()
                    model.stream_id = streamId
                    model.id = item.getStringOrEmpty("id")
                    model.epg_id = item.getStringOrEmpty("epg_id")
                    model.lang = item.getStringOrEmpty("lang")
                    model.channel_id = item.getStringOrEmpty("channel_id")
                    model.end = item.getStringOrEmpty("end")
                    model.start = item.getStringOrEmpty("start")
                    model.now_playing = item.optInt("now_playing")
                    model.has_archive = item.optInt("has_archive")
                    // Title and description arrive Base64-encoded and are decoded as UTF-8 text.
                    // Android's Base64.decode throws IllegalArgumentException on malformed input,
                    // and that exception is not caught here.
                    model.programTitle = String(
                        Base64.decode(item.getStringOrEmpty("title"), Base64.DEFAULT),
                        Charset.forName( /* charsetName = */"UTF-8")
                    )
                    model.description = String(
                        Base64.decode(
                            item.getStringOrEmpty("description"),
                            Base64.DEFAULT
                        ), Charset.forName("UTF-8")
                    )
                    var stop_timestamp: String? = item.optString("stop_timestamp")
                    stop_timestamp =
                        if (stop_timestamp.isNullOrBlankOrNullText()) null else stop_timestamp
                    stop_timestamp?.let {
                        // Any fractional part is cut off before conversion, so "86400.5" becomes
                        // 86400. toLong throws NumberFormatException for other non-digit text.
                        val stopTimestamp =
                            if (it.contains(".")) it.split(".")[0] else it
                        model.stop_timestamp = stopTimestamp.toLong()
                    }
                    var start_timestamp: String? = item.optString("start_timestamp")
                    start_timestamp =
                        if (start_timestamp.isNullOrBlankOrNullText()) null else start_timestamp
                    start_timestamp?.let {
                        val startTimestamp =
                            if (it.contains(".")) it.split(".")[0] else it
                        model.start_timestamp = startTimestamp.toLong()
                        // Seconds are multiplied by 1000 for Date. The day key uses the device's
                        // default zone and locale, and a programme without a start timestamp lands
                        // in no group.
                        val date = Date(startTimestamp.toLong() * 1000)
                        val dateFormat = readableDateOnly
                        val timeStamp = dateFormat.format(date) ?: ""
                        if (timeStamp.isNotEmpty()) {
                            // timeStampList records which day keys exist, so the first programme
                            // of a day creates its list and later ones are appended to it.
                            if (timeStampList.contains(timeStamp)) {
                                timeStampMap[timeStamp]?.add(model)
                            } else {
                                timeStampList.add(timeStamp)
                                val localTimeStampList =
                                    java.util.ArrayList<CatchupShowModel>()
                                localTimeStampList.add(model)
                                timeStampMap[timeStamp] = localTimeStampList
                            }
                        }
                    }
                }
            }
        }
    } else {
        // Same steps as the first arm: reverse walk, archive filter, Base64 decoding, timestamp
        // trimming and grouping by day.
        val epgArray = obj.optJSONArray("epg_listings")
        epgArray?.let {
            for (i in it.length() - 1 downTo 0) {
                val item = it.getJSONObject(i)
                if (item.optInt("has_archive") == 1) {
                    val model = CatchupShowModel()
                    model.stream_id = streamId
                    model.id = item.getStringOrEmpty("id")
                    model.epg_id = item.getStringOrEmpty("epg_id")
                    model.lang = item.getStringOrEmpty("lang")
                    model.channel_id = item.getStringOrEmpty("channel_id")
                    model.end = item.getStringOrEmpty("end")
                    model.start = item.getStringOrEmpty("start")
                    model.now_playing = item.optInt("now_playing")
                    model.has_archive = item.optInt("has_archive")
                    model.programTitle = String(
                        Base64.decode(item.getStringOrEmpty("title"), Base64.DEFAULT),
                        Charset.forName( /* charsetName = */"UTF-8")
                    )
                    model.description = String(
                        Base64.decode(
                            item.getStringOrEmpty("description"),
                            Base64.DEFAULT
                        ), Charset.forName("UTF-8")
                    )
                    var stop_timestamp: String? = item.optString("stop_timestamp")
                    stop_timestamp =
                        if (stop_timestamp.isNullOrBlankOrNullText()) null else stop_timestamp
                    stop_timestamp?.let {
                        val stopTimestamp =
                            if (it.contains(".")) it.split(".")[0] else it
                        model.stop_timestamp = stopTimestamp.toLong()
                    }
                    var start_timestamp: String? = item.optString("start_timestamp")
                    start_timestamp =
                        if (start_timestamp.isNullOrBlankOrNullText()) null else start_timestamp
                    start_timestamp?.let {
                        val startTimestamp =
                            if (it.contains(".")) it.split(".")[0] else it
                        model.start_timestamp = startTimestamp.toLong()
                        val date = Date(startTimestamp.toLong() * 1000)
                        val dateFormat = readableDateOnly
                        val timeStamp = dateFormat.format(date) ?: ""
                        if (timeStamp.isNotEmpty()) {
                            if (timeStampList.contains(timeStamp)) {
                                timeStampMap[timeStamp]?.add(model)
                            } else {
                                timeStampList.add(timeStamp)
                                val localTimeStampList =
                                    java.util.ArrayList<CatchupShowModel>()
                                localTimeStampList.add(model)
                                timeStampMap[timeStamp] = localTimeStampList
                            }
                        }
                    }
                }
            }
        }

    }

    // Day keys are parsed back with the same pattern so that days sort by calendar; as plain text,
    // day 02 of a later month would sort before day 15 of an earlier one.
    val catchUpSimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    return timeStampMap.toList().sortedBy { catchUpSimpleDateFormat.parse(it.first) }
}

/**
 * Returns the first country in list order whose category_id list holds an entry exactly equal to
 * categoryId. A blank id, or no match, returns a new model titled "OTHER".
 */
@JvmStatic
fun matchCountryByCategoryId(list: List<PSCountryModel>, categoryId: String): PSCountryModel {
    if (categoryId.isNullOrBlankOrNullText()) return PSCountryModel(title = "OTHER")
    for (country in list) {
        country.category_id?.let { idList ->
            for (entry in idList) {
                if (entry == categoryId) {
                    return country
                }
            }
        }
    }
    return PSCountryModel(title = "OTHER")
}

/**
 * A JSON null token passes null to toSafeString. Any other token passes its text, which for
 * numbers and booleans is their literal form.
 */
fun JsonParser.readNullableText(): String {
    return (if (currentToken == JsonToken.VALUE_NULL) null else text).toSafeString()
}

/**
 * Builds one MAC_KEY connection per object entry, with the login code taken from the entry's
 * "mac_address". createdDate is the "date" value when it is all digits, otherwise 0, and the raw
 * entry JSON is kept in codeLoginData.
 */
fun parseUrlConnections(obj: JSONArray): ArrayList<ConnectionInfoModel> {
    val connectionModelList = ArrayList<ConnectionInfoModel>()
    for (i in 0 until obj.length()) {
        val objectArray = obj.optJSONObject(i) ?: continue
        val connectionModel = ConnectionInfoModel()
        connectionModel.playlistId = objectArray.optString("id")
        connectionModel.playlistName = objectArray.optString("playlist_name")
        connectionModel.loginCode = objectArray.optString("mac_address")
        connectionModel.loginType = PSLoginType.MAC_KEY
        val dateVal = objectArray.optString("date")
        val exDate = dateVal.toLongOrNull() ?: 0L
        connectionModel.createdDate = exDate.toLong()
        connectionModel.codeLoginData = objectArray.toString()
        val url = objectArray.optString("url").trimWhitespace()
        // resolveBeforeDomain keeps the full trimmed url before it is split into domain and
        // credentials.
        connectionModel.resolveBeforeDomain = url

        // When both words appear, ignoring case, the url is split on '&'. For a url shaped like
        // <base>/get.php?username=U&password=P&type=T, the first part holds '?', so its left side
        // without "/get.php" becomes domainUrl and U the username; "password=P" sets the password;
        // "type=T" matches neither key.
        if (url.contains("username", true) && url.contains("password", true)) {
            val dataList = url.split("&")
            dataList.forEach { consData ->
                val data1 = consData.split("?")
                if (data1.size > 1) {
                    // domainUrl is set only from a part that contains '?'. If no part has one, it
                    // keeps the model's default even though the entry is marked a portal.
                    connectionModel.domainUrl = data1[0].replace("/get.php", "")
                    val data2 = data1[1].split("=")
                    if (data2.size > 1) {
                        when {
                            // Keys are matched with contains and ignoring case, so "Username=U"
                            // also fills the username. A key containing both words only fills the
                            // username, because the when stops at the first match.
                            data2[0].contains("username", true) -> connectionModel.username = data2[1]
                            data2[0].contains("password", true) -> connectionModel.password = data2[1]
                        }
                    }
                } else {
                    val data2 = consData.split("=")
                    if (data2.size > 1) {
                        when {
                            data2[0].contains("username", true) -> connectionModel.username = data2[1]
                            data2[0].contains("password", true) -> connectionModel.password = data2[1]
                        }
                    }
                }
            }
            connectionModel.type = PSConnectionType.PORTAL
            connectionModel.playlistType = PSPlaylistType.XSTREAM
        } else {
            // Without both credential words, the whole trimmed url is used as the M3U playlist
            // address.
            connectionModel.domainUrl = url
            connectionModel.type = PSConnectionType.PLAYLIST
            connectionModel.playlistType = PSPlaylistType.M3U
        }
        connectionModelList.add(connectionModel)
    }

    return connectionModelList
}
}
