/*
 * Handles the result of a backend episode search. It finds the first record whose season and
 * episode numbers equal the requested strings and reports that record's IMDb id, or null, through
 * onEpisodeId. When a record matches and episode JSON is held, the JSON is parsed into an
 * OMDBEpisode and sent to PScrapper.updateEpisodeResponse with the record id and the series
 * model's id. A null or empty list instead hands the request to
 * PScrapper.findOrUploadEpisode$innerScrapSeries, passing false and the known series model.
 */
package imdb.scrape;

import android.app.Activity;

import app.remote.api.NoCodeBackendClient;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.OMDBEpisode;
import com.dorvobex.imdbscrapper.models.SearchEpisodeModel;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin Lambda of arity 1; invoke takes the raw search result as Object.
 */
public final class EpisodeListHandler extends Lambda implements Function1 {
    public final SearchSeriesModel seriesModel;
    public final Function1 onEpisodeId;
    /**
     * May be null, and then the update step is skipped while the id is still reported.
     */
    public final String episodeJson;
    public final boolean fromCache;
    public final String seriesName;
    public final NoCodeBackendClient apiCalling;
    public final Activity activity;
    public final String seasonNumber;
    public final String episodeNumber;
    public EpisodeListHandler(SearchSeriesModel seriesModel, Function1 onEpisodeId, String episodeJson, boolean fromCache, String seriesName, NoCodeBackendClient apiCalling, Activity activity, String seasonNumber, String episodeNumber) {
        super(1);
        this.seriesModel = seriesModel;
        this.onEpisodeId = onEpisodeId;
        this.episodeJson = episodeJson;
        this.fromCache = fromCache;
        this.seriesName = seriesName;
        this.apiCalling = apiCalling;
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        // Unchecked cast: a non-list argument throws ClassCastException here, and a foreign
        // element type fails at the per-element cast below.
        List<SearchEpisodeModel> info = (List<SearchEpisodeModel>)obj;
        if (info != null && !info.isEmpty()) {
            final String seasonNumber = this.seasonNumber;
            final String episodeNumber = this.episodeNumber;
            final Iterator iterator = info.iterator();
            Object element;
            // first episode whose season and episode numbers both match
            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                final SearchEpisodeModel searchEpisodeModel = (SearchEpisodeModel)element;
                // Null records and null season or episode numbers are skipped instead of failing;
                // matching is exact and case-sensitive, e.g. season "2" matches "2" but not "02".
                if (searchEpisodeModel != null) {
                    final String episodeSeason = searchEpisodeModel.getSeason_number();
                    if (episodeSeason != null && episodeSeason.equals(seasonNumber)) {
                        final String episodeNo = searchEpisodeModel.getEpisode_number();
                        if (episodeNo != null && episodeNo.equals(episodeNumber)) {
                            break;
                        }
                    }
                }
            }
            final SearchEpisodeModel matchedEpisode = (SearchEpisodeModel)element;
            // Reported before the update, so the callback still runs if the JSON parse below
            // throws; a list with no match reports null and sends no update.
            this.onEpisodeId.invoke((matchedEpisode != null) ? matchedEpisode.getImdb_id() : null);
            final String episodeJson = this.episodeJson;
            if (episodeJson != null && matchedEpisode != null) {
                // If Gson returns null, checkNotNull throws NullPointerException and no update is
                // sent.
                final OMDBEpisode omdbEpisode = new Gson().fromJson(episodeJson.toString(), OMDBEpisode.class);
                Intrinsics.checkNotNull(omdbEpisode);
                // Only reached with a match, so the id argument is the matched record's id.
                PScrapper.INSTANCE.updateEpisodeResponse(this.apiCalling, String.valueOf((matchedEpisode != null) ? matchedEpisode.getId() : null), (this.seriesModel != null) ? this.seriesModel.getId() : null, omdbEpisode);
            }
        }
        else {
            // The first argument here is fromCache, and the matched series model, which may be
            // null, is passed through.
            PScrapper.findOrUploadEpisode$innerScrapSeries(this.fromCache, this.seriesName, this.apiCalling, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId, false, this.seriesModel);
        }
        return Unit.INSTANCE;
    }
}
