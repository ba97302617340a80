/*
 * Finds or creates movie and episode records on a remote backend, and scrapes title pages when
 * that lookup fails. findOrUploadMovie and findOrUploadEpisode send a title search, with a result
 * handler and an error fallback built from the caller's arguments. The static helpers named with
 * $inner take the same inputs and either upload parsed movie JSON or launch scrape tasks as
 * coroutines on the IO dispatcher. Episode pages are loaded in a WebView created on the main
 * thread, whose JavaScript bridge passes page content to a receiver. The update methods convert
 * parsed models to request bodies and send them to update endpoints keyed by record ID, while the
 * singleton keeps static headline elements and start and end indexes that all callers share.
 */
package com.dorvobex.imdbscrapper;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Keep;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest;
import com.dorvobex.imdbscrapper.models.MovieCreateRequest;
import com.dorvobex.imdbscrapper.models.OMDBEpisode;
import com.dorvobex.imdbscrapper.models.OMDBMovie;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;
import com.dorvobex.imdbscrapper.models.ext.ModelExtKt;
import com.dorvobex.imdbscrapper.web.AdvancedWebView;

import app.remote.api.MovieListCallback;
import app.remote.api.NoCodeBackendClient;
import app.remote.api.PrimaryErrorLogger;
import app.remote.api.PrimarySuccessLogger;
import app.remote.api.SecondaryErrorLogger;
import app.remote.api.SecondarySuccessLogger;
import app.remote.api.SeriesListCallback;
import app.remote.api.TertiaryErrorLogger;
import app.remote.api.TertiarySuccessLogger;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import imdb.scrape.EpisodeHtmlReceiver;
import imdb.scrape.EpisodeUploadFallback;
import imdb.scrape.ImdbMovieScrapTask;
import imdb.scrape.ImdbSeriesScrapTask;
import imdb.scrape.MovieScrapFallback;
import imdb.scrape.MovieSearchHandler;
import imdb.scrape.SeriesSearchHandler;
import imdb.scrape.WebSeriesLoader;
import imdb.scrape.WebViewSourceListener;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@Keep
@SourceDebugExtension({"SMAP\nPScrapper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PScrapper.kt\ncom/purple/imdbscrapper/PScrapper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,914:1\n1#2:915\n*E\n"})
public final class PScrapper {

    // Single shared instance; the constructor is private, so the static helpers reach the instance
    // methods through this field.
    @NotNull
    public static final PScrapper INSTANCE = new PScrapper();
    // Stays null until setNewsHeadlines runs, and getNewsHeadlines throws before that.
    public static Elements newsHeadlines;
    // Starts at 0. Like endIndex, it is static, so every user of the singleton reads and
    // overwrites the same value.
    private static int startIndex;
    // Starts at -1, not 0, until setEndIndex is called.
    private static int endIndex = -1;

    private PScrapper() {
    }

    // Converts the request into a body and hands it to the static sendRequest for the movie create
    // endpoint; the primary loggers receive the success or error.
    public final void createMovieAPICall(NoCodeBackendClient apiCalling, MovieCreateRequest createMovieReq) {
        Intrinsics.checkNotNullParameter(createMovieReq, "createMovieReq");
        NoCodeBackendClient.sendRequest(11111, "https://api.nocodebackend.com/create/movies?Instance=YOUR_INSTANCE_ID",
                ModelExtKt.toCreateMovieRequestBody(createMovieReq), PrimarySuccessLogger.INSTANCE, PrimaryErrorLogger.INSTANCE);
    }

    // Pulls the title ID from a link path: "/title/tt123/" gives "tt123" from capture group 1. A
    // null link gives null, as does a link without that pattern or without the slash after the
    // digits.
    private final String extractTitleId(String link) {
        List<String> groupValues;
        MatchResult matchResult = link != null ? new Regex("/title/(tt\\d+)/").find(link, 0) : null;
        if (matchResult == null || (groupValues = matchResult.getGroupValues()) == null) {
            return null;
        }
        return groupValues.get(1);
    }

    // Strips a leading list number followed by exactly one whitespace character, so "3. Up"
    // becomes "Up" but "3.Up" stays unchanged. removeLeadingNumber strips both.
    public final String extractTitles(String title) {
        return new Regex("^\\d+\\.\\s").replace(title, "");
    }

    // Scans rows from currentIndex for the first one whose heading, with its list number removed,
    // equals itemName ignoring case. It returns that row's link, title and rating, and each row
    // checked adds one recursive call.
    public final Triple<Element, String, String> findContentElement(Elements rowShowLinks,
                                                                    String itemName,
                                                                    int currentIndex) {
        try {
            // With no rows there is no element, the name is echoed back and there is no rating.
            if (rowShowLinks.isEmpty()) {
                return new Triple<>(null, itemName, null);
            }
            // When no row matches, the last row itself is returned rather than its link, with a
            // null rating, so a non-null first value does not prove a match.
            if (currentIndex >= rowShowLinks.size()) {
                return new Triple<>(CollectionsKt.last(rowShowLinks), itemName, null);
            }

            // Only the first title link in the row is checked. If it is missing, title stays null,
            // the comparison fails and the scan moves to the next row.
            Element link = rowShowLinks.get(currentIndex).select("a.ipc-title-link-wrapper").first();

            String title = null;
            String rating = null;

            if (link != null) {
                Element titleElem = link.selectFirst("h3.ipc-title__text");
                if (null != titleElem) {
                    String text = titleElem.text();
                    title = ScrapperExtKt.removeLeadingNumber(text);
                }
                Element ratingElem = link.selectFirst("span.ipc-rating-star--rating");
                if (null != ratingElem) {
                    rating = ratingElem.text();
                }
            }
            // Example: itemName "dark" and heading "1. Dark" give "Dark", which matches ignoring
            // case, so the link, "Dark" and the rating text are returned.
            if (StringsKt.equals(title, itemName, true)) {
                return new Triple<>(link, title, rating);
            }
            return findContentElement(rowShowLinks, itemName, currentIndex + 1);
        } catch (Exception exception) {
            StringBuilder appendable = new StringBuilder("findContentElement error ");
            appendable.append(exception.getMessage());
            String str = appendable.toString();
            Intrinsics.checkNotNullParameter("IMDB", "tag");
            Intrinsics.checkNotNullParameter(str, "msg");
            return new Triple<>(null, itemName, null);
        }
    }

    // Does nothing unless isError is true. In that case it starts a series scrape whose output
    // goes to a WebSeriesLoader built from this episode's arguments.
    public static final void findOrUploadEpisode$innerScrapSeries(boolean isError, String seriesName, NoCodeBackendClient apiCalling, Activity context, String seasonNumber,
                                                                 String episodeNumber, Function1<? super String, Unit> episodeImdbId, boolean shouldUpload,
                                                                 SearchSeriesModel series) {
        if (isError) {
            PScrapper.INSTANCE.scrapSeries(seriesName, shouldUpload, apiCalling, new WebSeriesLoader(
                context, seasonNumber, episodeNumber, apiCalling, episodeImdbId, series
            ));
        }
    }

    // A non-null movie string is parsed as JSON into OMDBMovie and uploaded. A scrape starts only
    // when the string is null and shouldUpload is true, and a null string with shouldUpload false
    // does nothing.
    public static final void findOrUploadMovie$innerScrapMovie(String movie, NoCodeBackendClient apiCalling, boolean shouldUpload,
                                                             String movieName, Function1<? super String, Unit> movieImdbId) {
        // Stays null unless the upload branch ran, and that null is what selects the scrape branch
        // below.
        Unit unit = null;
        if (movie != null) {
            OMDBMovie createMovieRequest = new Gson().fromJson(movie.toString(), OMDBMovie.class);
            INSTANCE.createMovieAPICall(apiCalling, ModelExtKt.toMovieCreateRequest(createMovieRequest));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            PScrapper dataWirthScrap = INSTANCE;
            if (shouldUpload) {
                dataWirthScrap.scrapMovie(movieName, apiCalling, movieImdbId);
            }
        }
    }

    // Posts its work to the main looper because Android requires a WebView to be created and
    // driven on the UI thread. The method returns at once, before the page has loaded.
    public final void loadWebSeriesInWebView(final Activity context,
                                             final String seasonNumber,
                                             final String episodeNumber,
                                             final NoCodeBackendClient apiCalling,
                                             final String finalWebUrl,
                                             final Function1<? super String, Unit> episodeImdbId,
                                             final Integer averageRating) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            AdvancedWebView webView = new AdvancedWebView(context);
            webView.setListener(context, new WebViewSourceListener(webView));

            // Page scripts reach the receiver under the name "AndroidInterface". The receiver
            // holds this episode's season, number, rating and callback, so what it receives
            // belongs to this single load.
            webView.addJavascriptInterface(new EpisodeHtmlReceiver(context, apiCalling,
                            averageRating, seasonNumber, episodeNumber,
                            episodeImdbId),
                    "AndroidInterface");

            webView.setMixedContentAllowed(false);
            webView.setDesktopMode(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.loadUrl(finalWebUrl);

            webView.setPadding(0, 0, 0, 0);
            webView.setInitialScale(1);

            webView.getSettings().setLoadWithOverviewMode(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // setRendererPriorityPolicy exists only from Android 8.0 (API 26). Passing true lets
            // the bound priority be waived while the view is not visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
            }
        });
    }

    // Each call creates a new, unowned scope on the IO dispatcher, so nothing here cancels the
    // task. It starts with the default context and start mode.
    private final void scrapMovie(String movieName, NoCodeBackendClient apiCalling,
                                 Function1<? super String, Unit> movieImdbId) {
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new ImdbMovieScrapTask(movieName, movieImdbId, apiCalling, null)
        );
    }

    // Launched the same way as scrapMovie. soupOut is handed to the task, which is given
    // shouldUpload as well and receives a string and an integer.
    private final void scrapSeries(String seriesName,
                                   boolean shouldUpload,
                                   NoCodeBackendClient apiCalling,
                                   Function2<? super String, ? super Integer, Unit> soupOut) {
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new ImdbSeriesScrapTask(seriesName, soupOut, shouldUpload, apiCalling, null)
        );
    }

    // Builds the episode body from the parsed episode and the rating, which may be null, then
    // sends it to the episode update endpoint. episodeId is appended directly into the path.
    public final void updateEpisodeResponse(NoCodeBackendClient apiCalling, String episodeId, Integer averageRating,
                                            OMDBEpisode omdbEpisode) {
        final EpisodeCreateRequest updateEpReq = ModelExtKt.toEpisodeCreateRequest(omdbEpisode, averageRating);
        NoCodeBackendClient.sendRequest(22222, "https://api.nocodebackend.com/update/episodes/" + episodeId + "?Instance=YOUR_INSTANCE_ID",
                ModelExtKt.toCreateEpisodeRequestBody(updateEpReq),
                SecondarySuccessLogger.INSTANCE, SecondaryErrorLogger.INSTANCE);
    }

    // Same pattern as the episode update: the parsed movie becomes a create-style body, which is
    // sent to the update endpoint for movieId with the tertiary loggers.
    public final void updateMovieResponse(NoCodeBackendClient apiCalling, String movieId, OMDBMovie movie) {
        final MovieCreateRequest createMovieReq = ModelExtKt.toMovieCreateRequest(movie);
        NoCodeBackendClient.sendRequest(22222, "https://api.nocodebackend.com/update/movies/" + movieId + "?Instance=YOUR_INSTANCE_ID",
                ModelExtKt.toCreateMovieRequestBody(createMovieReq), TertiarySuccessLogger.INSTANCE,
                TertiaryErrorLogger.INSTANCE);
    }

    // Each call makes its own client and sends a series search by title. Results go through
    // SeriesListCallback to the search handler and failures go to EpisodeUploadFallback, and the
    // method returns before either one runs.
    public final void findOrUploadEpisode(@NotNull Activity context, @NotNull String seriesName,
                                          @Nullable String episodeName, @NotNull String seasonNumber,
                                          @NotNull String episodeNumber, boolean shouldUpload,
                                          @Nullable String orientation,
                                          @NotNull Function1<? super String, Unit> episodeImdbId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(seriesName, "seriesName");
        Intrinsics.checkNotNullParameter(seasonNumber, "seasonNumber");
        Intrinsics.checkNotNullParameter(episodeNumber, "episodeNumber");
        Intrinsics.checkNotNullParameter(episodeImdbId, "episodeImdbId");

        NoCodeBackendClient apiCalling = new NoCodeBackendClient();

        SeriesSearchHandler seriesSearchHandler =
            new SeriesSearchHandler(apiCalling, episodeName, seasonNumber, episodeNumber, shouldUpload,
                seriesName, context, episodeImdbId, orientation);
        EpisodeUploadFallback episodeInnerSearchFailFix =
            new EpisodeUploadFallback(shouldUpload, seriesName, apiCalling, context, seasonNumber,
                episodeNumber, episodeImdbId);

        Intrinsics.checkNotNullParameter(seriesName, "seriesName");
        Intrinsics.checkNotNullParameter(seriesSearchHandler, "seriesListResponse");
        Intrinsics.checkNotNullParameter(episodeInnerSearchFailFix, "onError");
        // The title is JSON-encoded so quotes and backslashes in it cannot break the request body
        NoCodeBackendClient.sendRequest(11111, "https://api.nocodebackend.com/search/series?Instance=YOUR_INSTANCE_ID",
            "{ \"title\" : " + new Gson().toJson(seriesName) + " }", new SeriesListCallback(seriesSearchHandler),
            episodeInnerSearchFailFix);
    }

    // Mirrors findOrUploadEpisode for movies: results go through MovieListCallback to
    // MovieSearchHandler, and failures go to MovieScrapFallback, both built with the same five
    // arguments.
    public final void findOrUploadMovie (@NotNull String movieName, boolean shouldUpload,
                                         @Nullable String orientation,
                                         @NotNull Function1<? super String, Unit> movieImdbId) {
        Intrinsics.checkNotNullParameter(movieName, "movieName");
        Intrinsics.checkNotNullParameter(movieImdbId, "movieImdbId");

        NoCodeBackendClient apiClient = new NoCodeBackendClient();
        MovieSearchHandler movieListHandler =
            new MovieSearchHandler(orientation, apiClient, shouldUpload, movieName, movieImdbId);
        MovieScrapFallback movieSearchFailFix =
            new MovieScrapFallback(orientation, apiClient, shouldUpload, movieName, movieImdbId);

        Intrinsics.checkNotNullParameter(movieName, "movieName");
        Intrinsics.checkNotNullParameter(movieListHandler, "movieListResponse");
        Intrinsics.checkNotNullParameter(movieSearchFailFix, "onError");
        // The title is JSON-encoded so quotes and backslashes in it cannot break the request body
        NoCodeBackendClient.sendRequest(11111, "https://api.nocodebackend.com/search/movies?Instance=YOUR_INSTANCE_ID",
            "{ \"title\" : " + new Gson().toJson(movieName) + " }",
            new MovieListCallback(movieListHandler), movieSearchFailFix);
    }

    public final int getEndIndex() {
        return endIndex;
    }

    // Throws while the setter has not yet run, so the return of null after that call is never
    // reached.
    @NotNull
    public final Elements getNewsHeadlines() {
        Elements elements = newsHeadlines;
        if (elements != null) {
            return elements;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newsHeadlines");
        return null;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final void setEndIndex(int endIndex) {
        PScrapper.endIndex = endIndex;
    }

    public final void setNewsHeadlines(@NotNull Elements elements) {
        Intrinsics.checkNotNullParameter(elements, "<set-?>");
        newsHeadlines = elements;
    }

    public final void setStartIndex(int startIndex) {
        PScrapper.startIndex = startIndex;
    }
}
