/*
 * Flow collector that turns each emitted Retrofit Response into one call on a ResultListener. A
 * present success body is read as JSON, parsed by Gson into a DataFavouriteModel and passed to
 * onSdkResponse. Otherwise the error body, if any, becomes an exception via
 * ApiEndpoints.toApiException and goes to onSdkError. Every body opened is closed through
 * CloseableKt.closeFinally. When neither body exists, SdkErrors.reportError reports a fixed
 * message.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class FavouriteResponseEmitter implements FlowCollector {
    public final ResultListener callback;

    public FavouriteResponseEmitter(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        try {
            Response response = (Response) o;
            ResponseBody body = (ResponseBody) response.body();
            // Set only after a listener call returns, and the check after the branches uses it to
            // detect that neither body was present.
            Unit handled = null;
            if (body != null) {
                ResultListener callback = this.callback;
                try {
                    String json = body.string();
                    // A fresh Gson is built on each emit. Malformed JSON makes fromJson throw,
                    // which takes the catch below, so the body is still closed and the error
                    // leaves emit.
                    Object model = new Gson().fromJson(json, DataFavouriteModel.class);
                    callback.onSdkResponse((DataFavouriteModel) model);
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(body, e);
                    }
                }
                // Normal path: the body is closed once the parsed model has been delivered.
                CloseableKt.closeFinally(body, null);
            } else {
                ResultListener callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                        handled = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            if (handled == null) {
                // Not reached when a listener call throws, because that exception has already left
                // emit.
                SdkErrors.reportError("Null response from API", this.callback);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as an IOException from string(), escape emit without
            // being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
