/*
 * Function1 that ignores its argument and retries an episode lookup through
 * PScrapper.findOrUploadEpisode$innerScrapSeries, passing along the series model already found.
 */
package imdb.scrape;

import android.app.Activity;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SeriesEpisodeFallback extends Lambda implements Function1 {
    public final SearchSeriesModel seriesModel;
    public final boolean forceUpload;
    public final String seriesName;
    public final NoCodeBackendClient apiCalling;
    public final Activity activity;
    public final String seasonNumber;
    public final String episodeNumber;
    /**
     * Forwarded as the callback argument of the retry.
     */
    public final Function1 onError;
    public SeriesEpisodeFallback(SearchSeriesModel seriesModel, boolean forceUpload, String seriesName, NoCodeBackendClient apiCalling, Activity activity, String seasonNumber, String episodeNumber, Function1 onError) {
        super(1);
        this.seriesModel = seriesModel;
        this.forceUpload = forceUpload;
        this.seriesName = seriesName;
        this.apiCalling = apiCalling;
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onError = onError;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        // Passes false and the stored model, where EpisodeUploadFallback passes true and null;
        // SeriesSearchHandler registers this object as the error callback of its episode search
        // request.
        PScrapper.findOrUploadEpisode$innerScrapSeries(this.forceUpload, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber, this.onError, false, this.seriesModel);
        return Unit.INSTANCE;
    }
}
