package imdb.scrape;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;

import j$.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import results.ResultsNavigator;

import vv.w1_2;

import ww.l0_2;

/**
 * Receives a loaded episode page from the WebView script. It reports the IMDb id of each headline
 * whose parsed season and episode pass the check against the ones given here.
 */
public final class EpisodeHtmlReceiver {
    public final Activity activity;
    public final Integer seriesId;
    public final String seasonNumber;
    public final String episodeNumber;
    public final Function1 onEpisodeFound;

    /**
     * apiCalling is passed in but not kept. seriesId may be null and is only forwarded to
     * ResultsNavigator.
     */
    public EpisodeHtmlReceiver(
            final Activity context,
            final NoCodeBackendClient apiCalling,
            final Integer seriesId,
            final String seasonNumber,
            final String episodeNumber,
            final Function1 episodeImdbId
    ) {
        l0_2.p(context, "context");
        l0_2.p(apiCalling, "apiCalling");
        l0_2.p(seasonNumber, "seasonNumber");
        l0_2.p(episodeNumber, "episodeNumber");
        l0_2.p(episodeImdbId, "episodeImdbId");
        this.activity = context;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onEpisodeFound = episodeImdbId;
    }

    /**
     * Page JavaScript calls this through the exposed interface, so it runs on the WebView's
     * background bridge thread, not the main thread.
     */
    @JavascriptInterface
    public final void sendHtml(@p30.l_2 final String html) {
        l0_2.p(html, "html");
        try {
            Document document = Jsoup.parse(html);
            l0_2.o(document, "parse(...)");
            PScrapper pScrapper = PScrapper.INSTANCE;
            Elements select = document.select("div.ipc-title.ipc-title--base.ipc-title--title.ipc-title-link-no-icon.ipc-title--on-textPrimary");
            l0_2.o(select, "select(...)");
            // The headline list lives in the shared PScrapper instance and is replaced on every
            // call, so a later page overwrites earlier results.
            pScrapper.setNewsHeadlines(select);
            String TAG_SEASON = "TAG_SEASON";
            pScrapper.getNewsHeadlines().size();
            Objects.toString(pScrapper.getNewsHeadlines());
            for (Element e : pScrapper.getNewsHeadlines()) {
                Element first = e.select("a.ipc-title-link-wrapper").first();
                String titleId = ScrapperExtKt.extractImdbIdFromTitle(first != null ? first.attr("href") : null);
                String text = e.select("div.ipc-title__text").text();
                l0_2.o(text, "text(...)");
                w1_2 titleData = ScrapperExtKt.parseSeasonEpisodeTitle(pScrapper.extractTitles(text));
                String msg = "episode:  ID:" + titleId + " : Name=> " + titleData;
                l0_2.p(TAG_SEASON, "tag");
                l0_2.p(msg, "msg");
                // onEpisodeFound is called inside the loop, so it may run for several headlines or
                // for none.
                if (l0_2.g(titleData.f(), this.seasonNumber) &&
                        l0_2.g(titleData.g(), this.episodeNumber)) {
                    this.onEpisodeFound.invoke(titleId);
                }
            }
            // The range covers the whole list: 24 headlines give start 0 and end 24. An empty
            // selection still shows an empty range.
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
            // Any parse or callback failure ends here, and no headlines are shown.
            e2.getLocalizedMessage();
        }
    }
}
