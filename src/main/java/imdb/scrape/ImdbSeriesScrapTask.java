package imdb.scrape;

import app.remote.api.NoCodeBackendClient;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Coroutine body that searches IMDb for a series by title. It hands the matched IMDb id on to
 * soupOut, together with the backend id of the series record it creates when shouldUpload is set
 * (null when it creates none or the backend refuses).
 */
public final class ImdbSeriesScrapTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String seriesName;
    public final Function2 soupOut;
    public final boolean shouldUpload;
    public final NoCodeBackendClient apiCalling;

    public ImdbSeriesScrapTask(String seriesName, Function2 soupOut, boolean shouldUpload, NoCodeBackendClient apiCalling, Continuation continuation) {
        super(2, continuation);
        this.seriesName = seriesName;
        this.soupOut = soupOut;
        this.shouldUpload = shouldUpload;
        this.apiCalling = apiCalling;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ImdbSeriesScrapTask(this.seriesName, this.soupOut, this.shouldUpload, this.apiCalling, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope obj, final Continuation<? super Unit> obj2) {
        return ((ImdbSeriesScrapTask) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        try {
            String url = "https://www.imdb.com/search/title/?title=" + URLEncoder.encode(this.seriesName, "UTF-8") + "&title_type=tv_series,tv_miniseries";
            Document document = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                    .header("Accept-Language", "en-US,en;q=0.9").timeout(10000).ignoreHttpErrors(true).get();
            Elements rows = document.select("div.ipc-metadata-list-summary-item__c");
            Triple<Element, String, String> found = PScrapper.INSTANCE.findContentElement(rows, this.seriesName, 0);
            Element link = found.getFirst();
            String imdbId = link != null ? ScrapperExtKt.extractImdbIdFromTitle(link.attr("href")) : null;
            // Without an IMDb id there is no episode page to load.
            if (imdbId == null) {
                return Unit.INSTANCE;
            }
            if (!this.shouldUpload) {
                this.soupOut.invoke(imdbId, null);
                return Unit.INSTANCE;
            }
            Map<String, String> record = new LinkedHashMap<>();
            record.put("title", this.seriesName);
            record.put("imdb_id", imdbId);
            record.put("imdb_rating", found.getThird());
            SecondArgBinder withSeriesId = new SecondArgBinder(this.soupOut, imdbId);
            NoCodeBackendClient.sendRequest(NoCodeBackendClient.POST, "https://api.nocodebackend.com/create/series?Instance=YOUR_INSTANCE_ID",
                    new Gson().toJson(record), response -> {
                        withSeriesId.invoke(NoCodeBackendClient.parseId(response));
                        return Unit.INSTANCE;
                    }, new NullArgBinder(this.soupOut, imdbId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
