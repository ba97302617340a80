/*
 * Each emitted value is cast to a Retrofit Response. If body() is non-null its full text is read
 * and passed on; otherwise a non-null errorBody is reported, and a response with neither leads to
 * no callback. The body handled is closed through CloseableKt.closeFinally, which is told of any
 * throwable raised while handling. A close failure is then attached as suppressed instead of
 * replacing it, and throwables escape emit unwrapped via sneakyThrow.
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
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

/**
 * Hands the raw response text to a DataListener without parsing, and turns error bodies into API
 * exceptions.
 */
public final class PlainSdkResponseCollector implements FlowCollector {
    public final DataListener callback;
    public PlainSdkResponseCollector(DataListener listCollector) { this.callback = listCollector; }
    public final Object emit(Object value, Continuation continuation) {
        try {
            Throwable cause;
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            if (responseBody != null) {
                DataListener listener = callback;
                Closeable closeable = responseBody;
                cause = null;
                try {
                    // string() loads the whole body into memory and consumes it, so nothing else
                    // can read this body afterwards. An exception from the listener also leaves
                    // through the catch below.
                    listener.onSdkResponse(responseBody.string());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    cause = thrown;
                    // Recorded before the rethrow so closeFinally treats it as the primary
                    // failure.
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                DataListener errorListener = callback;
                // Retrofit fills errorBody only when the response wasn't successful, which is also
                // when body() is null.
                ResponseBody error = networkResponse.errorBody();
                if (error != null) {
                    Closeable errorCloseable = error;
                    Throwable errorCause = null;
                    try {
                        Intrinsics.checkNotNull(error);
                        errorListener.onSdkError(ApiEndpoints.toApiException(error));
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
            // sneakyThrow's generic cast is unchecked, so the original throwable, checked or not,
            // propagates without a wrapper or a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
