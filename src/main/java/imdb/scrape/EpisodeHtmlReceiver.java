/*
 * Receives the full HTML of a page from JavaScript running in a WebView, parses it with Jsoup and
 * picks out each title block. For every block it reads an id from the block's link and a
 * season/episode triple from its heading text, and calls the stored callback with the id of each
 * block whose season and episode equal the requested strings. The parsed blocks are stored on the
 * shared PScrapper singleton, together with a start and end index. They are then handed, with the
 * series id, to ResultsNavigator.showHeadlines.
 */
package imdb.scrape;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;


import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeHtmlReceiver {
    public final Activity activity;
    public final Integer seriesId;
    public final String seasonNumber;
    public final String episodeNumber;
    public final Function1 onEpisodeFound;

    /**
     * seriesId may be null; it is not checked and goes to showHeadlines unchanged.
     */
    public EpisodeHtmlReceiver(
            final Activity context,
            final NoCodeBackendClient apiCalling,
            final Integer seriesId,
            final String seasonNumber,
            final String episodeNumber,
            final Function1 episodeImdbId
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiCalling, "apiCalling");
        Intrinsics.checkNotNullParameter(seasonNumber, "seasonNumber");
        Intrinsics.checkNotNullParameter(episodeNumber, "episodeNumber");
        Intrinsics.checkNotNullParameter(episodeImdbId, "episodeImdbId");
        this.activity = context;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onEpisodeFound = episodeImdbId;
    }

    @JavascriptInterface
    public final void sendHtml(@org.jetbrains.annotations.NotNull final String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        try {
            Document document = Jsoup.parse(html);
            Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
            PScrapper pScrapper = PScrapper.INSTANCE;
            Elements select = document.select("div.ipc-title.ipc-title--base.ipc-title--title.ipc-title-link-no-icon.ipc-title--on-textPrimary");
            Intrinsics.checkNotNullExpressionValue(select, "select(...)");
            // Replaces the singleton's stored blocks, so the loop, the index setup and
            // showHeadlines below all read this page's blocks.
            pScrapper.setNewsHeadlines(select);
            String TAG_SEASON = "TAG_SEASON";
            pScrapper.getNewsHeadlines().size();
            Objects.toString(pScrapper.getNewsHeadlines());
            for (Element e : pScrapper.getNewsHeadlines()) {
                Element first = e.select("a.ipc-title-link-wrapper").first();
                String titleId = ScrapperExtKt.extractImdbIdFromTitle(first != null ? first.attr("href") : null);
                String text = e.select("div.ipc-title__text").text();
                Intrinsics.checkNotNullExpressionValue(text, "text(...)");
                // The parsed season and episode are compared with equals against the stored
                // strings, so when they are strings a value such as "01" does not match "1".
                Triple titleData = ScrapperExtKt.parseSeasonEpisodeTitle(pScrapper.extractTitles(text));
                String msg = "episode:  ID:" + titleId + " : Name=> " + titleData;
                Intrinsics.checkNotNullParameter(TAG_SEASON, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The loop does not stop at the first match: each matching block triggers
                // onEpisodeFound with whatever extractImdbIdFromTitle returned, including for a
                // block with no link.
                if (Intrinsics.areEqual(titleData.getFirst(), this.seasonNumber) &&
                        Intrinsics.areEqual(titleData.getSecond(), this.episodeNumber)) {
                    this.onEpisodeFound.invoke(titleId);
                }
            }
            // The window spans the whole list, from 0 to the block count, so showHeadlines
            // receives every block; with no blocks both indexes are 0.
            pScrapper.setStartIndex(0);
            pScrapper.setEndIndex(pScrapper.getNewsHeadlines().size());
            ResultsNavigator.showHeadlines(
                    this.activity,
                    pScrapper.getNewsHeadlines(),
                    pScrapper.getStartIndex(),
                    pScrapper.getEndIndex(),
                    this.seriesId
            );
        } catch (final Exception e2) {
            // Any exception, including one thrown by the callback or by showHeadlines, ends up
            // here; only its message is read, so the method returns normally.
            e2.getLocalizedMessage();
        }
    }
}
