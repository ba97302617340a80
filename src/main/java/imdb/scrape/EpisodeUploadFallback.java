/*
 * Function1 that ignores its argument and restarts an episode lookup through
 * PScrapper.findOrUploadEpisode$innerScrapSeries with the stored series name, backend client,
 * activity, season and episode.
 */
package imdb.scrape;

import android.app.Activity;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EpisodeUploadFallback extends Lambda implements Function1 {
    public final boolean forceUpload;
    public final String seriesName;
    public final NoCodeBackendClient apiCalling;
    public final Activity activity;
    public final String seasonNumber;
    public final String episodeNumber;
    public final Function1 onResult;
    public EpisodeUploadFallback(final boolean forceUpload, String seriesName, NoCodeBackendClient apiCalling, Activity activity, String seasonNumber, String episodeNumber, Function1 onResult) {
        super(1);
        this.forceUpload = forceUpload;
        this.seriesName = seriesName;
        this.apiCalling = apiCalling;
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        // Passes true and no series model, where SeriesEpisodeFallback passes false and a model;
        // onResult is forwarded as the lookup's callback.
        PScrapper.findOrUploadEpisode$innerScrapSeries(this.forceUpload, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber, this.onResult, true, null);
        return Unit.INSTANCE;
    }
}
