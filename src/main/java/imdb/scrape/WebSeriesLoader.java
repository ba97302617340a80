/*
 * Two-argument callback that takes an IMDb title id and an optional series id. It builds the
 * episodes URL for the stored season and asks PScrapper.loadWebSeriesInWebView to load it,
 * together with the stored activity, season, series name, backend client and result callback. When
 * the second argument is null, the series id comes from the stored series model instead.
 */
package imdb.scrape;

import android.app.Activity;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class WebSeriesLoader extends Lambda implements Function2 {
    public final Activity activity;
    public final String seasonNumber;
    public final String seriesName;
    public final NoCodeBackendClient apiCalling;
    public final Function1 onResult;
    public final SearchSeriesModel seriesModel;
    public WebSeriesLoader(Activity activity, String seasonNumber, String seriesName, NoCodeBackendClient apiCalling, Function1 onResult, SearchSeriesModel seriesModel) {
        super(2);
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.seriesName = seriesName;
        this.apiCalling = apiCalling;
        this.onResult = onResult;
        this.seriesModel = seriesModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        final String s = (String)obj;
        final PScrapper instance = PScrapper.INSTANCE;
        final Activity activity = this.activity;
        final String seasonNumber = this.seasonNumber;
        final String seriesName = this.seriesName;
        final NoCodeBackendClient apiCalling = this.apiCalling;
        final StringBuilder sb = new StringBuilder();
        sb.append("https://www.imdb.com/title/");
        // The id is inserted without encoding, e.g. id X with season 2 gives
        // .../title/X/episodes/?season=2&ref_=ttep.
        sb.append(s);
        sb.append("/episodes/?season=");
        sb.append(this.seasonNumber);
        sb.append("&ref_=ttep");
        final String toString = sb.toString();
        final Function1 onResult = this.onResult;
        Object id;
        // Chooses the explicit second argument first, then the model's id, then null; the result
        // is cast to Integer, so a non-Integer second argument throws ClassCastException.
        if (obj2 != null) {
            id = obj2;
        }
        else {
            final SearchSeriesModel seriesModel = this.seriesModel;
            if (seriesModel != null) {
                id = seriesModel.getId();
            }
            else {
                id = null;
            }
        }
        instance.loadWebSeriesInWebView(activity, seasonNumber, seriesName, apiCalling, toString, onResult, (Integer)id);
        return Unit.INSTANCE;
    }
}
