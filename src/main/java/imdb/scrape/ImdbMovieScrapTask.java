/*
 * Coroutine body that searches IMDb titles of feature and TV-movie type for a movie title and
 * reports the chosen result's IMDb id through onResult. It fetches the search page with Jsoup,
 * selects the result summary items, and lets PScrapper.findContentElement choose one for the
 * title. It then extracts the id from that element's href and sends a MovieCreateRequest carrying
 * the id, the choice's third value and the title. onResult gets null when there are no results or
 * an exception is caught, and otherwise the id, before the create call.
 */
package imdb.scrape;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.dorvobex.imdbscrapper.models.MovieCreateRequest;

import app.remote.api.NoCodeBackendClient;

import java.net.URLEncoder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ImdbMovieScrapTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String movieTitle;
    public final Function1 onResult;
    public final NoCodeBackendClient apiCalling;
    public ImdbMovieScrapTask(String movieTitle, Function1 onResult, NoCodeBackendClient apiCalling, Continuation continuation) {
        super(2, continuation);
        this.movieTitle = movieTitle;
        this.onResult = onResult;
        this.apiCalling = apiCalling;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ImdbMovieScrapTask(this.movieTitle, this.onResult, this.apiCalling, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final CoroutineScope obj, final Continuation<? super Unit> obj2) {
        // The body has no suspension points, so it runs to completion, blocking network fetch
        // included, within this call.
        return ((ImdbMovieScrapTask)create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The suspended marker is fetched but not needed; throwOnFailure rethrows if the coroutine
        // was resumed with a failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        try {
            // URLEncoder uses form encoding, so spaces become '+', e.g. "The Matrix" becomes
            // "The+Matrix".
            final String string = "https://www.imdb.com/search/title/?title=" + URLEncoder.encode(this.movieTitle, "UTF-8") + "&title_type=feature,tv_movie";
            final org.jsoup.Connection ignoreHttpErrors = Jsoup.connect(string);
            final org.jsoup.Connection userAgent = ignoreHttpErrors.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)");
            final org.jsoup.Connection header = userAgent.header("Accept-Language", "en-US,en;q=0.9");
            // Blocks for up to 10000 ms per fetch; ignoreHttpErrors makes an error status page
            // parse as a document instead of throwing HttpStatusException.
            final Document document = header.timeout(10000).ignoreHttpErrors(true).get();
            Intrinsics.checkNotNullExpressionValue((Object)document, "get(...)");
            final Elements select = document.select("div.ipc-metadata-list-summary-item__c");
            if (select.isEmpty()) {
                this.onResult.invoke(null);
                return Unit.INSTANCE;
            }
            final PScrapper instance = PScrapper.INSTANCE;
            Intrinsics.checkNotNull((Object)select);
            final Triple findContentElement = instance.findContentElement(select, this.movieTitle, 0);
            String href = null;
            String imdbId = null;
            // The first Triple entry is the chosen element or null; a null element or href leaves
            // imdbId null, which is still reported and still placed in the create request.
            final Element element = (Element)findContentElement.getFirst();
            if (element != null) {
                href = element.attr("href");
            }
            if (href != null) {
                imdbId = ScrapperExtKt.extractImdbIdFromTitle(href);
            }
            this.onResult.invoke(imdbId);
            final String contentInfo = (String)findContentElement.getThird();
            // Only the IMDb id, the third Triple entry and the title are filled; every other
            // request field is null.
            instance.createMovieAPICall(this.apiCalling, new MovieCreateRequest(null, null, null, null, null, null, null, imdbId, contentInfo, null, null, null, null, null, null, null, null, null, this.movieTitle, null, null, null, null, null));
        }
        catch (final Exception e) {
            final String mg = "scrapMovie error " + e.getMessage();
            Intrinsics.checkNotNullParameter("IMDB", "tag");
            Intrinsics.checkNotNullParameter(mg, "msg");
            e.printStackTrace();
            this.onResult.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
