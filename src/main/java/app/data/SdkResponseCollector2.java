/*
 * Emitted values are cast to Retrofit Response and handled in one of three ways. A non-null body
 * is read fully and its text passed on; otherwise a non-null errorBody is turned into an exception
 * and reported; with neither present no callback is made. The body handled is closed through
 * CloseableKt.closeFinally, given any throwable raised in handling, so a close failure is added as
 * suppressed. Whatever escapes is rethrown as-is via sneakyThrow.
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
 * Forwards a successful body as a raw string to a DataListener, and turns an error body into an
 * API exception.
 */
public final class SdkResponseCollector2 implements FlowCollector {
    public final DataListener callback;
    public SdkResponseCollector2(DataListener listCollector) { this.callback = listCollector; }
    public final Object emit(Object value, Continuation continuation) {
        try {
            Throwable cause;
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            if (responseBody != null) {
                DataListener listCollector = callback;
                Closeable closeable = responseBody;
                cause = null;
                try {
                    // Reads and consumes the whole body in memory before the listener call; if the
                    // listener throws, the body is still closed.
                    listCollector.onSdkResponse(responseBody.string());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    cause = thrown;
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                DataListener errorCollector = callback;
                // Only looked at when body() is null, which Retrofit gives for unsuccessful
                // responses.
                ResponseBody error = networkResponse.errorBody();
                if (error != null) {
                    Closeable errorCloseable = error;
                    Throwable errorCause = null;
                    try {
                        Intrinsics.checkNotNull(error);
                        // toApiException gets the open error body, which is closed right after in
                        // finally, so it has to read what it needs before returning.
                        errorCollector.onSdkError(ApiEndpoints.toApiException(error));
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
            // Checked exceptions from reading the body pass out unwrapped even though emit
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
