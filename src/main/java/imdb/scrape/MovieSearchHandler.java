/*
 * Sits between the backend movie search and the caller's onResult. On a non-empty list the caller
 * always receives exactly one value, an IMDb id or null, and an update via
 * PScrapper.updateMovieResponse follows only when a record matched and movie JSON is held. A null
 * or empty list passes the stored fields to PScrapper.findOrUploadMovie$innerScrapMovie instead.
 */
package imdb.scrape;

import app.remote.api.NoCodeBackendClient;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.OMDBMovie;
import com.dorvobex.imdbscrapper.models.SearchMovieModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the backend movie search. It reports the IMDb id of the first title the StringsKt.equals$default check
 * accepts, then stores the movie JSON against that record. When the search is empty, it scrapes
 * instead.
 */
public final class MovieSearchHandler extends Lambda implements Function1 {
    public final String movieJson;
    public final NoCodeBackendClient apiCalling;
    public final boolean forceUpload;
    public final String movieTitle;
    public final Function1 onResult;
    public MovieSearchHandler(String movieJson, NoCodeBackendClient apiCalling, boolean forceUpload, String movieTitle, Function1 onResult) {
        super(1);
        this.movieJson = movieJson;
        this.apiCalling = apiCalling;
        this.forceUpload = forceUpload;
        this.movieTitle = movieTitle;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        // Unchecked cast of the raw result; each element is cast to SearchMovieModel only as the
        // scan reaches it.
        final List list = (List)obj;
        if ((list != null) && !list.isEmpty()) {
            Object element;
            final String movieTitle = this.movieTitle;
            final Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                final SearchMovieModel model = (SearchMovieModel)element;
                // With false the comparison is case-sensitive, e.g. "Heat" does not match "heat";
                // a null model or title counts as a match only when movieTitle is null too.
                if (StringsKt.equals((model != null) ? model.getTitle() : null, movieTitle, false)) {
                    break;
                }
            }
            final SearchMovieModel found = (SearchMovieModel)element;
            // Reported before the update, so the callback runs even if the Gson parse below
            // throws.
            this.onResult.invoke((found != null) ? found.getImdb_id() : null);
            final String movieJson = this.movieJson;
            if (movieJson != null && found != null) {
                final NoCodeBackendClient apiCalling = this.apiCalling;
                final OMDBMovie omdbMovie = new Gson().fromJson(movieJson.toString(), OMDBMovie.class);
                final PScrapper instance = PScrapper.INSTANCE;
                // Only reached with a match, so this is the matched record's id.
                final String valueOf = String.valueOf((found != null) ? found.getId() : null);
                // A null parse result throws NullPointerException here, before any update is sent.
                Intrinsics.checkNotNull(omdbMovie);
                instance.updateMovieResponse(apiCalling, valueOf, omdbMovie);
            }
        }
        else {
            PScrapper.findOrUploadMovie$innerScrapMovie(this.movieJson, this.apiCalling, this.forceUpload, this.movieTitle, this.onResult);
        }
        return Unit.INSTANCE;
    }
}
