/*
 * Continues a subtitle search once an OMDb lookup returns. Without an IMDb id, a VOD title goes to
 * the scraper's movie lookup and a SERIES title goes to the episode lookup with its season and
 * episode. SearchSubtitleCallback or SearchSubtitleCallback2 then carries on the search when the
 * scraper replies. With an IMDb id, the subtitle search starts at once and the OMDb model is also
 * sent to the scraper as JSON, with no-op callbacks. The search flag, listener reference and two
 * result callbacks are passed through unchanged, so every path reports to the same place.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchOmdbCallback extends Lambda implements Function1 {

    public final OpenSubtitlesUrl $subtitleUrl;
    public final Activity $activity;
    public final PMediaMCloudPlaylistRequest $playlistRequest;
    /**
     * Shared flag passed to every search step, so all branches see the same state.
     */
    public final AtomicBoolean $searchFlag;
    /**
     * Mutable reference shared with the search steps, which may replace the listener it holds.
     */
    public final Ref.ObjectRef $listener;
    public final Function1 $onMovieResult;
    public final Function2 $onSeriesResult;

    public SearchOmdbCallback(OpenSubtitlesUrl subtitleUrl, Activity activity, PMediaMCloudPlaylistRequest playlistRequest, AtomicBoolean searchFlag, Ref.ObjectRef listener, Function1 onMovieResult, Function2 onSeriesResult) {
        super(1);
        $subtitleUrl = subtitleUrl;
        $activity = activity;
        $playlistRequest = playlistRequest;
        $searchFlag = searchFlag;
        $listener = listener;
        $onMovieResult = onMovieResult;
        $onSeriesResult = onSeriesResult;
    }

    @Override
    public final Object invoke(Object o) {
        SearchOMDBModel searchModel = (SearchOMDBModel) o;
        Intrinsics.checkNotNullParameter(searchModel, "searchModel");
        // Without an IMDb id the title is first looked up through the scraper
        if (searchModel.getImdbID() == null) {
            // String.valueOf turns a null query into the text "null" rather than failing.
            if ($subtitleUrl.getStreamType() == PSStreamType.VOD) {
                PScrapper.INSTANCE.findOrUploadMovie(String.valueOf($subtitleUrl.getQuery()), true, (String)null, new SearchSubtitleCallback($subtitleUrl, $playlistRequest, $searchFlag, $listener, $onMovieResult, $onSeriesResult));
            } else if ($subtitleUrl.getStreamType() == PSStreamType.SERIES) {
                PScrapper.INSTANCE.findOrUploadEpisode($activity, String.valueOf($subtitleUrl.getQuery()), (String)null, String.valueOf($subtitleUrl.getSeason()), String.valueOf($subtitleUrl.getEpisode()), true, (String)null, new SearchSubtitleCallback2($subtitleUrl, $playlistRequest, $searchFlag, $listener, $onMovieResult, $onSeriesResult));
            }
        } else {
            // The subtitle search starts before the scraper upload, so its result never waits on
            // the upload.
            SearchSubtitleSteps.searchSubtitleInternalApiCall($subtitleUrl, $playlistRequest, $searchFlag, $listener, $onMovieResult, $onSeriesResult, searchModel.getImdbID());
            if ($subtitleUrl.getStreamType() == PSStreamType.VOD) {
                // The whole OMDb model is serialised with Gson, and the reply is ignored through
                // the no-op callback.
                PScrapper.INSTANCE.findOrUploadMovie(String.valueOf($subtitleUrl.getQuery()), true, (new Gson()).toJson(searchModel), NoOpStringCallback2.INSTANCE);
            } else if ($subtitleUrl.getStreamType() == PSStreamType.SERIES) {
                PScrapper.INSTANCE.findOrUploadEpisode($activity, String.valueOf($subtitleUrl.getQuery()), String.valueOf(searchModel.getTitle()), String.valueOf($subtitleUrl.getSeason()), String.valueOf($subtitleUrl.getEpisode()), true, (new Gson()).toJson(searchModel), NoOpStringCallback.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }

}
