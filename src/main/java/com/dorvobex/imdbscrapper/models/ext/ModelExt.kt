package com.dorvobex.imdbscrapper.models.ext

import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie
import com.google.gson.Gson

/** The backend record of an OMDb movie. */
fun OMDBMovie.toMovieCreateRequest() = MovieCreateRequest(
    year = year, rated = rated, released = released, runtime = runtime, genre = genre,
    director = director, writer = writer, imdb_id = imdbID, actors = actors, plot = plot,
    language = language, country = country, awards = awards, poster = poster,
    metascore = metascore, imdb_rating = imdbRating, imdb_votes = imdbVotes, title = title,
    type = type, dvd = dvd, box_office = boxOffice, production = production, website = website
)

/** The backend record of an OMDb episode of the series with the given backend id. */
fun OMDBEpisode.toEpisodeCreateRequest(seriesId: Int?) = EpisodeCreateRequest(
    series_id = seriesId, title = title, season_number = season, episode_number = episode,
    released = released, runtime = runtime, plot = plot, poster = poster,
    imdb_rating = imdbRating, imdb_id = imdbID
)

/** The JSON body of a create or update movie request. */
fun MovieCreateRequest.toCreateMovieRequestBody(): String = Gson().toJson(this)

/** The JSON body of an update episode request. */
fun EpisodeCreateRequest.toCreateEpisodeRequestBody(): String = Gson().toJson(this)
