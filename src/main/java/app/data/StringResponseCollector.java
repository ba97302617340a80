/*
 * Flow collector that passes a success body's text to a ResultListener, or a non-null error body's
 * exception to its onSdkError, closing each body through CloseableKt.closeFinally. unit records
 * whether either branch delivered something. If neither did, SdkErrors.reportError is called with
 * a fixed message so the listener still hears about the response. Throwables escape emit unwrapped
 * through sneakyThrow.
 */
package app.data;

import java.io.Closeable;

import app.api.endpoints.ApiEndpoints;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

public final class StringResponseCollector implements FlowCollector {
    public final ResultListener callback;
    public StringResponseCollector(CoroutineScope coroutineScope, ResultListener resultCollector) { this.callback = resultCollector; }
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            // Stays null unless one of the branches below finishes its callback.
            Unit unit = null;
            if (responseBody != null) {
                ResultListener resultCollector = callback;
                Closeable closeable = responseBody;
                Throwable cause = null;
                try {
                    // If the listener throws, unit stays null but the throwable leaves emit, so
                    // the null report below is skipped.
                    resultCollector.onSdkResponse(responseBody.string());
                    unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    cause = thrown;
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                ResultListener errorCollector = callback;
                ResponseBody error = networkResponse.errorBody();
                if (error != null) {
                    Closeable errorCloseable = error;
                    Throwable errorCause = null;
                    try {
                        Intrinsics.checkNotNull(error);
                        errorCollector.onSdkError(ApiEndpoints.toApiException(error));
                        unit = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        errorCause = thrown;
                        throw errorCause;
                    } finally {
                        CloseableKt.closeFinally(errorCloseable, errorCause);
                    }
                }
            }
            // For example, a response whose body() and errorBody() are both null reaches here with
            // unit null and triggers the Null response from API report.
            if (unit == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so checked exceptions from reading the body reach the
            // flow unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
