/*
 * Flow collector that turns each emitted Retrofit Response into exactly one listener call. If the
 * success body is present, it is read as text and passed to onSdkResponse. Otherwise the error
 * body, if present, goes through ApiEndpoints.toApiException to onSdkError. Each body that is
 * opened is closed through CloseableKt.closeFinally, even when the listener throws. When neither
 * body exists, SdkErrors.reportError sends a fixed message to the same listener.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ApiResultEmitter implements FlowCollector {
    public final ResultListener callback;

    public ApiResultEmitter(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        try {
            Response response = (Response) o;
            ResponseBody body = (ResponseBody) response.body();
            // Stays null until a listener call returns normally, so the check after both branches
            // can tell that neither body was there.
            Unit handled = null;
            if (body != null) {
                ResultListener callback = this.callback;
                try {
                    callback.onSdkResponse(body.string());
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(body, e);
                    }
                }
                // Reached only after the listener returned, so the body is closed with no cause.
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
            // A listener that throws skips this check, because its exception has already left
            // emit.
            if (handled == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The rethrow lets checked exceptions, such as an IOException from string(), pass out
            // of emit without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
