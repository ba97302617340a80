package app.remote.api;

import com.dorvobex.imdbscrapper.models.SearchEpisodeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of a backend episode search: hands the records of the answer, as SearchEpisodeModels, to
 * the handler.
 */
public final class EpisodeSearchHandler extends Lambda implements Function1 {
    public final Function1 handler;

    public EpisodeSearchHandler(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object response) {
        handler.invoke(NoCodeBackendClient.parseData((String) response, SearchEpisodeModel.class));
        return Unit.INSTANCE;
    }
}
