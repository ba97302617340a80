/*
 * Handles each Retrofit response from a flow of favourites. A success body is parsed as a JSON
 * array of MediaFavouriteModel, turned into a List and given to onSdkResponse. Otherwise an error
 * body becomes an API exception for onSdkError. Each body is closed after use. If neither body is
 * present, SdkErrors.reportError reports a null response.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class FavouritesCollector implements FlowCollector {
    public final ResultListener callback;

    /**
     * The scope argument is not stored.
     */
    public FavouritesCollector(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        retrofit2.Response result = (retrofit2.Response) value;
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) result.body();
        Unit handled = null;
        if (body != null) {
            Throwable cause = null;
            try {
                String text = body.string();
                Gson gson = new Gson();
                // Parsing errors are not handled locally. They go to the catch below and propagate
                // out of emit after the body is closed.
                MediaFavouriteModel[] favourites = gson.fromJson(text, MediaFavouriteModel[].class);
                this.callback.onSdkResponse(kotlin.collections.ArraysKt.toList(favourites));
                handled = Unit.INSTANCE;
            } catch (Throwable e) {
                cause = e;
                throw rethrow(e);
            } finally {
                CloseableKt.closeFinally(body, cause);
            }
        } else {
            okhttp3.ResponseBody errBody = result.errorBody();
            if (errBody != null) {
                Throwable cause = null;
                try {
                    this.callback.onSdkError(ApiEndpoints.toApiException(errBody));
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    cause = e;
                    throw rethrow(e);
                } finally {
                    CloseableKt.closeFinally(errBody, cause);
                }
            }
        }

        // Reached with handled still null only when both body and errBody were null.
        if (handled == null) {
            SdkErrors.reportError("Null response from API", this.callback);
        }

        return Unit.INSTANCE;
    }

    // Rethrows any throwable without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
