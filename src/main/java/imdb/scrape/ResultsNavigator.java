package imdb.scrape;

import android.app.Activity;

import app.remote.api.NoCodeBackendClient;
import app.remote.api.SecondaryErrorLogger;
import app.remote.api.SecondarySuccessLogger;

import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest;
import com.dorvobex.imdbscrapper.models.ext.ModelExtKt;
import com.dorvobex.imdbscrapper.PScrapper;

import kotlin.Triple;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Walks the scraped episode headlines from start (inclusive) to end (exclusive). When the series has
 * a backend record, each episode is stored under it, so the next episode search finds it there.
 */
public final class ResultsNavigator {
    private ResultsNavigator() {
    }

    public static void showHeadlines(Activity activity, Elements headlines, int start, int end, Integer seriesId) {
        if (seriesId == null) {
            return;
        }
        for (int i = Math.max(start, 0); i < Math.min(end, headlines.size()); i++) {
            Element headline = headlines.get(i);
            Element link = headline.select("a.ipc-title-link-wrapper").first();
            String imdbId = ScrapperExtKt.extractImdbIdFromTitle(link != null ? link.attr("href") : null);
            Triple<String, String, String> titleData = ScrapperExtKt.parseSeasonEpisodeTitle(
                    PScrapper.INSTANCE.extractTitles(headline.select("div.ipc-title__text").text()));
            // Headlines that are not "S<n>.E<n> ∙ title" carry no episode.
            if (titleData.getFirst().isEmpty()) {
                continue;
            }
            EpisodeCreateRequest episode = new EpisodeCreateRequest(seriesId, titleData.getThird(), titleData.getFirst(),
                    titleData.getSecond(), null, null, null, null, null, imdbId);
            NoCodeBackendClient.sendRequest(NoCodeBackendClient.POST, "https://api.nocodebackend.com/create/episodes?Instance=YOUR_INSTANCE_ID",
                    ModelExtKt.toCreateEpisodeRequestBody(episode), SecondarySuccessLogger.INSTANCE, SecondaryErrorLogger.INSTANCE);
        }
    }
}
