/*
 * Consumes each Retrofit response a flow emits and closes whichever body it reads. The success
 * body's text goes to the static PUserDeviceService.parseUserResponse, together with the stored
 * service and a StringResponseHandler around the listener. An error body is converted by
 * ApiEndpoints.toApiException and reported. Closing goes through CloseableKt.closeFinally, which
 * is given any throwable raised while handling, so a failing close is attached as suppressed
 * rather than hiding it. A response with neither body reports nothing, and any throwable leaves
 * emit through sneakyThrow without being wrapped.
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
 * Hands a successful body to PUserDeviceService, with the result routed back through a listener that
 * wraps the callback. Error bodies go straight to the callback.
 */
public final class ConfigResponseCollector implements FlowCollector {
    /**
     * Passed as the first argument of the static parseUserResponse call rather than used as the
     * receiver of that call.
     */
    public final PUserDeviceService client;
    public final DataListener callback;
    public ConfigResponseCollector(PUserDeviceService configRepository, DataListener listCollector) {
        this.client = configRepository;
        this.callback = listCollector;
    }
    /**
     * The emitted value is cast to Response without a check, so any other type fails with
     * ClassCastException.
     */
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            if (responseBody != null) {
                PUserDeviceService configRepository = this.client;
                DataListener listCollector = this.callback;
                Closeable closeable = responseBody;
                Throwable cause = null;
                try {
                    // string() reads the whole body into memory and consumes the stream, so the
                    // body can't be read again before it is closed.
                    PUserDeviceService.parseUserResponse(configRepository, responseBody.string(),
                            new StringResponseHandler(listCollector));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // Kept so closeFinally can add a close failure to it as suppressed, instead of
                    // replacing it.
                    cause = thrown;
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                DataListener listener = this.callback;
                // Retrofit leaves body() null for unsuccessful responses, and their payload is in
                // errorBody().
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
            // Also reached when both bodies are null, in which case the listener hears nothing.
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
