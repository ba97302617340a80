/*
 * Routes the body of each emitted retrofit2.Response, typed as SearchActorTmdbModel, to one of two
 * Function1 callbacks: onSuccess with the model, or onError with a Throwable that has no message
 * when the body is null. Retrofit's body() is null for unsuccessful responses, so those reach
 * onError as well.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SearchActorResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 onSuccess;
    public final Function1 onError;

    public SearchActorResponseCollector(Function1 onSuccess, CoroutineScope scope, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The body is already a parsed model, so there is no stream to read or close here.
        SearchActorTmdbModel model = (SearchActorTmdbModel) ((retrofit2.Response) value).body();
        kotlin.Unit handled;
        if (model != null) {
            onSuccess.invoke(model);
            handled = kotlin.Unit.INSTANCE;
        } else {
            handled = null;
        }
        // handled is null exactly when the model was null, so for each response either onSuccess
        // or onError runs, never both.
        if (handled == null) {
            onError.invoke(new Throwable());
        }
        return kotlin.Unit.INSTANCE;
    }
}
