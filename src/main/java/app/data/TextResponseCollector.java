/*
 * Flow collector that hands a ResultListener either the full text of a successful Retrofit body or
 * an exception built from the error body by ApiEndpoints.toApiException. The body handled is
 * closed through CloseableKt.closeFinally, given any throwable raised while handling, so a close
 * failure is added as suppressed instead of masking it. A response carrying neither body produces
 * no callback, and throwables leave emit unwrapped through sneakyThrow.
 */
package app.data;

import java.io.Closeable;

import app.api.endpoints.ApiEndpoints;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

public final class TextResponseCollector implements FlowCollector {
    public final ResultListener callback;
    public TextResponseCollector(ResultListener resultCollector) { this.callback = resultCollector; }
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            if (responseBody != null) {
                ResultListener resultCollector = callback;
                Closeable closeable = responseBody;
                Throwable cause = null;
                try {
                    // string() buffers the whole payload and consumes the stream; the listener
                    // gets it as one String.
                    resultCollector.onSdkResponse(responseBody.string());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    cause = thrown;
                    // Recorded before rethrowing so closeFinally keeps it as the primary failure.
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                ResultListener listener = callback;
                // Retrofit sets errorBody only on unsuccessful responses, when body() is null.
                ResponseBody error = networkResponse.errorBody();
                if (error != null) {
                    Closeable errorCloseable = error;
                    Throwable errorCause = null;
                    try {
                        Intrinsics.checkNotNull(error);
                        listener.onSdkError(ApiEndpoints.toApiException(error));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        errorCause = thrown;
                        throw errorCause;
                    } finally {
                        CloseableKt.closeFinally(errorCloseable, errorCause);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, propagates as thrown with no wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
