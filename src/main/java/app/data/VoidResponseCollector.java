/*
 * Delivers each emitted Retrofit Response to a DataListener. The body text goes to onSdkResponse.
 * Without a body, the error body is converted by ApiEndpoints.toApiException and sent to
 * onSdkError. A response with neither body produces no callback at all.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class VoidResponseCollector implements FlowCollector {
    public final DataListener callback;

    public VoidResponseCollector(DataListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        ResponseBody body = (ResponseBody) response.body();
        if (body != null) {
            DataListener listener = callback;
            try {
                listener.onSdkResponse(body.string());
            } catch (Throwable error) {
                // closeFinally closes the body and attaches any close failure to the original one,
                // which sneakyThrow then rethrows without wrapping.
                CloseableKt.closeFinally(body, error);
                throw sneakyThrow(error);
            }
            CloseableKt.closeFinally(body, null);
        } else {
            DataListener listener = callback;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable error) {
                    CloseableKt.closeFinally(errorBody, error);
                    throw sneakyThrow(error);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so checked exceptions from reading a body leave
        // emit without being declared.
        throw (T) thrown;
    }
}
