/*
 * Second step of an episode lookup. It receives the backend's series search results, picks the
 * series whose title equals seriesName, and posts an episode search for the requested season and
 * episode. That search's response goes to an EpisodeListHandler wrapped in EpisodeSearchHandler,
 * and its error path goes to a SeriesEpisodeFallback; both are built with the matched series
 * model, which may be null. When the series list is null or empty, the lookup goes straight to
 * PScrapper.findOrUploadEpisode$innerScrapSeries with true and no model.
 */
package imdb.scrape;

import android.app.Activity;

import app.remote.api.EpisodeSearchHandler;
import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesSearchHandler extends Lambda implements Function1 {
    public final NoCodeBackendClient apiCalling;
    public final String seriesTitle;
    public final String seasonNumber;
    public final String episodeNumber;
    public final boolean forceUpload;
    public final String seriesName;
    public final Activity activity;
    /**
     * Takes the episode's IMDb id and is shared by the episode handler and both fallback paths.
     */
    public final Function1 onResult;
    /**
     * Handed to EpisodeListHandler as its episode JSON.
     */
    public final String lookupKey;
    public SeriesSearchHandler(NoCodeBackendClient apiCalling, String seriesTitle, String seasonNumber, String episodeNumber, boolean forceUpload, String seriesName, Activity activity, Function1 onResult, String lookupKey) {
        super(1);
        this.apiCalling = apiCalling;
        this.seriesTitle = seriesTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.forceUpload = forceUpload;
        this.seriesName = seriesName;
        this.activity = activity;
        this.onResult = onResult;
        this.lookupKey = lookupKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        final List<SearchSeriesModel> list = (List<SearchSeriesModel>)obj;
        if (list != null && !list.isEmpty()) {
            SearchSeriesModel searchSeriesModel;
            final Iterator iterator = list.iterator();
            final String seriesName = this.seriesName;
            while (true) {
                if (!iterator.hasNext()) {
                    searchSeriesModel = null;
                    break;
                }
                final Object next = iterator.next();
                final SearchSeriesModel element = (SearchSeriesModel)next;
                // Exact, case-sensitive match against seriesName, not seriesTitle; the first equal
                // title wins and null entries are skipped.
                if (Intrinsics.areEqual((Object)((element != null) ? element.getTitle() : null), seriesName)) {
                    searchSeriesModel = (SearchSeriesModel)next;
                    break;
                }
            }
            final Integer id = (searchSeriesModel != null) ? searchSeriesModel.getId() : null;
            // Without a match the id becomes -1, so when seriesTitle is null the body carries
            // "series_id":"-1".
            final int intValue = (id != null) ? id : -1;
            final EpisodeListHandler episodeListHandler = new EpisodeListHandler(searchSeriesModel, this.onResult, this.lookupKey, this.forceUpload, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber);
            final SeriesEpisodeFallback fallback = new SeriesEpisodeFallback(searchSeriesModel, this.forceUpload, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber, this.onResult);
            final String seriesTitle = this.seriesTitle;
            final String seasonNumber = this.seasonNumber;
            final String episodeNumber = this.episodeNumber;
            // Throws NullPointerException for a null season or episode number before any request
            // is built.
            Intrinsics.checkNotNullParameter((Object)seasonNumber, "seasonNumber");
            Intrinsics.checkNotNullParameter((Object)episodeNumber, "episodeNumber");
            Intrinsics.checkNotNullParameter(episodeListHandler, "episodeListResponse");
            Intrinsics.checkNotNullParameter((Object)fallback, "onError");
            StringBuilder emojiPatternString = new StringBuilder("https://api.nocodebackend.com/search/episodes?Instance=");
            emojiPatternString.append("YOUR_INSTANCE_ID");
            String sb = emojiPatternString.toString();
            StringBuilder emojiPatternArray;
            // search by title when one is given, otherwise by series id
            if (seriesTitle != null) {
                emojiPatternArray = new StringBuilder();
                emojiPatternArray.append("{\n   \"title\":\"");
                // Backslashes are escaped before quotes so the backslashes added for quotes are
                // not doubled, e.g. A"B becomes A\"B; season and episode are inserted without
                // escaping.
                emojiPatternArray.append(seriesTitle.replace("\\", "\\\\").replace("\"", "\\\""));
                emojiPatternArray.append("\",\n   \"season_number\":\"");
                emojiPatternArray.append(seasonNumber);
                emojiPatternArray.append("\",\n   \"episode_number\":\"");
                emojiPatternArray.append(episodeNumber);
                emojiPatternArray.append("\"\n}");
            }
            else {
                emojiPatternArray = new StringBuilder();
                emojiPatternArray.append("{\n   \"series_id\":\"");
                emojiPatternArray.append(intValue);
                emojiPatternArray.append("\",\n   \"season_number\":\"");
                emojiPatternArray.append(seasonNumber);
                emojiPatternArray.append("\",\n   \"episode_number\":\"");
                emojiPatternArray.append(episodeNumber);
                emojiPatternArray.append("\"\n}");
            }
            final String requestBody = emojiPatternArray.toString();
            // The first argument is passed as given; the wrapped list handler receives the
            // response and the fallback runs on error.
            NoCodeBackendClient.sendRequest(11111, sb, requestBody, new EpisodeSearchHandler(episodeListHandler), fallback);
        }
        else {
            // No series found: scraping starts with true and a null model, the same call
            // EpisodeUploadFallback makes.
            PScrapper.findOrUploadEpisode$innerScrapSeries(this.forceUpload, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber, this.onResult, true, null);
        }
        return Unit.INSTANCE;
    }
}
