package app.remote.api;

import com.dorvobex.imdbscrapper.models.SearchMovieModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of a backend movie search: hands the records of the answer, as SearchMovieModels, to
 * the handler.
 */
public final class MovieListCallback extends Lambda implements Function1 {
    public final Function1 handler;

    public MovieListCallback(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object response) {
        handler.invoke(NoCodeBackendClient.parseData((String) response, SearchMovieModel.class));
        return Unit.INSTANCE;
    }
}
