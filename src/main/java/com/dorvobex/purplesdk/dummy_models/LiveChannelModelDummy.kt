package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A live stream as the server lists it (Xtream-codes get_live_streams, or a OneStream "content"
 * entry), read with Jackson before ModelMapper.toLiveChannelModel. Values keep the JSON types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LiveChannelModelDummy {
    var num: Any? = null
    var name: Any? = null
    var stream_type: Any? = null
    var stream_id: Any? = null
    var stream_icon: Any? = null
    var epg_channel_id: Any? = null
    var added: Any? = null
    var created_at: Any? = null
    var custom_sid: Any? = null
    var category_id: Any? = null
    var categories: Any? = null
    var tv_archive: Any? = null
    var tv_archive_id: Any? = null
    var tv_archive_duration: Any? = null
    var direct_source: Any? = null
    @JsonProperty("is_adult")
    var is_adult: Any? = null
    var userAgent: Any? = null
    var links: Links? = null

    /** The play links of a OneStream entry. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Links {
        var m3u8: String? = null
        var ts: String? = null
    }
}
