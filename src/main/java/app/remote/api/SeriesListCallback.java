package app.remote.api;

import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of a backend series search: hands the records of the answer, as SearchSeriesModels, to
 * the handler.
 */
public final class SeriesListCallback extends Lambda implements Function1 {
    public final Function1 handler;

    public SeriesListCallback(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object response) {
        handler.invoke(NoCodeBackendClient.parseData((String) response, SearchSeriesModel.class));
        return Unit.INSTANCE;
    }
}
