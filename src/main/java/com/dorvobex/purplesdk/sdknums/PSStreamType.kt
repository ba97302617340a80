package com.dorvobex.purplesdk.sdknums

/**
 * Stored by name (app/database/migrations/EnumParsers). nm is the path segment of an Xtream-codes
 * stream URL, osName the type segment of the OneStream b2c API, category/stream/info the
 * player_api.php actions for categories, stream lists and the detail of one item, tmdbName the
 * TMDB search type.
 */
enum class PSStreamType(
    val nm: String,
    val osName: String,
    val category: String,
    val stream: String,
    val info: String,
    val tmdbName: String = ""
) {
    LIVE("live", "live", "get_live_categories", "get_live_streams", "get_short_epg"),
    VOD("movie", "movie", "get_vod_categories", "get_vod_streams", "get_vod_info", "movie"),
    SERIES("series", "series", "get_series_categories", "get_series", "get_series_info", "tv"),
    CATCHUP("timeshift", "catchup", "get_live_categories", "get_live_streams", "get_simple_data_table"),
    EPG("epg", "epg", "get_live_categories", "get_live_streams", "get_simple_data_table"),
    M3U("m3u", "m3u", "", "", ""),
    _247("live", "247", "get_live_categories", "get_live_streams", "get_short_epg"),
    DEFAULT("", "", "", "", "")
}
