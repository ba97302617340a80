/*
 * Turns each emitted Retrofit Response into a ResultListener call carrying the body text as a
 * String. A body's full text goes to onSdkResponse. Without a body, the error body is converted by
 * ApiEndpoints.toApiException and sent to onSdkError. With neither, SdkErrors.reportError is
 * called. Each body is closed after use.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

public final class RawStringCollector implements FlowCollector {
    public final ResultListener responseCallback;

    public RawStringCollector(CoroutineScope scope, ResultListener callback) {
        this.responseCallback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        ResponseBody body = (ResponseBody) response.body();
        // Set only once a body or error body has been passed on; null at the end means the
        // response carried neither.
        Unit delivered = null;
        if (body != null) {
            ResultListener callback = responseCallback;
            try {
                String content = body.string();
                callback.onSdkResponse(content);
                delivered = Unit.INSTANCE;
            } catch (Throwable error) {
                // Keeps the read or callback failure as the main exception while closing the body,
                // then rethrows it unchanged through sneakyThrow.
                CloseableKt.closeFinally(body, error);
                throw sneakyThrow(error);
            }
            CloseableKt.closeFinally(body, null);
        } else {
            ResultListener callback = responseCallback;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    delivered = Unit.INSTANCE;
                } catch (Throwable error) {
                    CloseableKt.closeFinally(errorBody, error);
                    throw sneakyThrow(error);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }

        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
