/*
 * Function1 that ignores its argument and hands a movie lookup to
 * PScrapper.findOrUploadMovie$innerScrapMovie with the stored title, backend client, upload flag,
 * source string and result callback.
 */
package imdb.scrape;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class MovieScrapFallback extends Lambda implements Function1 {
    public final String movieTitle;
    public final NoCodeBackendClient apiCalling;
    public final boolean forceUpload;
    public final String movieSource;
    public final Function1 onResult;
    public MovieScrapFallback(String movieTitle, NoCodeBackendClient apiCalling, boolean forceUpload, String movieSource, Function1 onResult) {
        super(1);
        this.movieTitle = movieTitle;
        this.apiCalling = apiCalling;
        this.forceUpload = forceUpload;
        this.movieSource = movieSource;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        // Arguments keep the constructor's order; onResult is forwarded unchanged as the lookup's
        // callback.
        PScrapper.findOrUploadMovie$innerScrapMovie(this.movieTitle, this.apiCalling, this.forceUpload, this.movieSource, this.onResult);
        return Unit.INSTANCE;
    }
}
