package com.dorvobex.purplesdk.sdkmodels

/** Detail of a movie or series from the "info" object of the detail reply (ModelMapper.buildMediaInfo). */
data class MediaInfoModel(
    var media_type: String? = null,
    var tmdb_id: String? = null,
    var poster_image: String? = null,
    var release_date: String? = null,
    var release_year: String? = null,
    var duration: String? = null,
    var duration_sec: Long = 0,
    var name: String? = null,
    var title: String? = null,
    var streamName: String? = null,
    var plot: String? = null,
    var casts: String? = null,
    var director: String? = null,
    var genre: String? = null,
    var rating: String? = null,
    var youtube_trailer: String? = null,
    var backdrop_path: String? = null,
    var playingLinkList: ArrayList<OSLinkMovieSeriesModel>? = null,
    var seriesInfoModel: SeriesInfoModel? = null
)
