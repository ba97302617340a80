package com.dorvobex.purplesdk.sdkmodels

/** One programme of a channel's archive listing (ModelMapper.parseCatchupListings). */
data class CatchupShowModel(
    var id: String? = null,
    var epg_id: String? = null,
    var programTitle: String? = null,
    var lang: String? = null,
    var start: String? = null,
    var end: String? = null,
    var description: String? = null,
    var channel_id: String? = null,
    var start_timestamp: Long = 0,
    var stop_timestamp: Long = 0,
    var now_playing: Int = 0,
    var has_archive: Int = 0,
    var stream_id: String? = null
)
