/*
 * Routes one search response to one of two handlers. An already deserialized SearchTmdbModel body
 * goes to onSuccess, and a missing body goes to onError.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class SearchResultCollector implements FlowCollector {

    public final Function1 onSuccess;
    public final Function1 onError;

    /**
     * The scope argument is accepted but not stored.
     */
    public SearchResultCollector(Function1 fetchSearchItemHandler, CoroutineScope coroutineScope, Function1 apiErrorHandler) {
        this.onSuccess = fetchSearchItemHandler;
        this.onError = apiErrorHandler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;

        SearchTmdbModel searchTmdbModel = (SearchTmdbModel) response.body();

        Unit nullable = null;

        if (searchTmdbModel != null) {
            this.onSuccess.invoke(searchTmdbModel);
            nullable = Unit.INSTANCE;
        }

        if (nullable == null) {
            // An unsuccessful or empty response reaches onError as a plain Throwable with no
            // message, so neither the status code nor the error body is passed on.
            this.onError.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
