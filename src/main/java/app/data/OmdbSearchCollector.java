/*
 * Passes the body of each Retrofit response, as a SearchOMDBModel, to onSuccess. When the body is
 * null, as Retrofit gives for an unsuccessful response, it calls onFailure with an empty Throwable
 * instead.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class OmdbSearchCollector implements FlowCollector {
    public final Function1 onSuccess;
    public final Function1 onFailure;

    /**
     * The scope argument is not stored.
     */
    public OmdbSearchCollector(Function1 onSuccess, CoroutineScope scope, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        SearchOMDBModel model = (SearchOMDBModel) ((retrofit2.Response) value).body();
        Unit handled = null;
        if (model != null) {

            this.onSuccess.invoke(model);
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            // The error body is not read, so the failure carries no message.
            this.onFailure.invoke(new Throwable());
        }

        return Unit.INSTANCE;
    }
}
