package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A movie as the server lists it (get_vod_streams or a OneStream "content" entry), read with
 * Jackson or ModelMapper.parseVodDummy before ModelMapper.toVodModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class VodModelDummy {
    var num: Any? = null
    var name: Any? = null
    var title: Any? = null
    var stream_type: Any? = null
    var stream_id: Any? = null
    var stream_icon: Any? = null
    var rating: Any? = null
    var rating_5based: Any? = null
    var added: Any? = null
    var categories: ArrayList<String>? = null
    var category_id: Any? = null
    var container_extension: Any? = null
    var custom_sid: Any? = null
    var direct_source: Any? = null
    var year: Any? = null
    var genre: Any? = null
    var release_date: Any? = null
    var tmdb_id: Any? = null
    @JsonProperty("is_adult")
    var is_adult: Any? = null
    var userAgent: Any? = null
}
