/*
 * Receives retrofit Response values from a flow and reports each one to a DataListener. The raw
 * body text goes to onSdkResponse. If there is no body, an error body is converted by
 * ApiEndpoints.toApiException and sent to onSdkError. Each body is closed after use, and every
 * failure is rethrown unwrapped.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * SdkResultCollector handles API responses for SDK callbacks.
 **/
public final class SdkResultCollector implements FlowCollector {
    public final DataListener sdkCallback;

    public SdkResultCollector(DataListener sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        try {
            Response response = (Response) value;

            // Extract the successful response body
            ResponseBody dataObject = (ResponseBody) response.body();
            if (dataObject != null) {
                try {
                    // string() buffers the whole body; an OkHttp body can be consumed only once.
                    sdkCallback.onSdkResponse(dataObject.string());
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(dataObject, error);
                    }
                }
                CloseableKt.closeFinally(dataObject, null);
            } else {
                ResponseBody errorObject = response.errorBody();
                // If the response has neither a body nor an error body, the listener is not called
                // at all.
                if (errorObject != null) {
                    try {
                        sdkCallback.onSdkError(ApiEndpoints.toApiException(errorObject));
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(errorObject, error);
                        }
                    }
                    CloseableKt.closeFinally(errorObject, null);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on emit.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged. The return type only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
