/*
 * Consumes each Retrofit Response carrying a TmdbModel from a flow and reports it through one of
 * two Kotlin callbacks: the parsed model goes to the success callback, and a null body triggers
 * the error callback.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class TmdbModelCollector implements FlowCollector {
    public final Function1 $onSuccess;
    public final Function1 $onError;

    public TmdbModelCollector(Function1 onSuccess, CoroutineScope scope, Function1 onError) {
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    // Passes the model to the success callback, or an empty error when the body is missing.
    @Override
    public final Object emit(Object value, Continuation $completion) {
        TmdbModel tmdb = (TmdbModel) ((Response) value).body();
        Unit handled;
        if (tmdb != null) {
            this.$onSuccess.invoke(tmdb);
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }

        if (handled == null) {
            // The error carries no message or cause, and the error body is not read; Retrofit's
            // body() is null for unsuccessful responses, so those land here too.
            this.$onError.invoke(new Throwable());
        }

        return Unit.INSTANCE;
    }
}
