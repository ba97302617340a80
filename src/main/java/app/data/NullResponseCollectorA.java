/*
 * Receives retrofit Response values from a flow and passes the raw body text, without parsing, to
 * a ResultListener's onSdkResponse. If there is no body, an error body is converted by
 * ApiEndpoints.toApiException and sent to onSdkError. Each body is closed after use. SdkErrors
 * reports a null response only when both bodies are absent, and any failure is rethrown unwrapped.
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

public final class NullResponseCollectorA implements FlowCollector {
    public final ResultListener sdkCallback;

    /**
     * The scope argument is not stored; only the listener is kept.
     */
    public NullResponseCollectorA(CoroutineScope scope, ResultListener sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        try {
            Response response = (Response) value;
            // Stays null unless one of the two listener calls below returns normally.
            Unit unit = null;
            ResponseBody dataObject = (ResponseBody) response.body();
            if (dataObject != null) {
                try {
                    // Reads the entire body as a string; the OkHttp body can be consumed only
                    // once.
                    String jsonString = dataObject.string();
                    sdkCallback.onSdkResponse(jsonString);
                    unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        // A failure from string() or onSdkResponse closes the body with that cause
                        // and then propagates, so unit stays unset and the rethrow below carries
                        // it out of emit.
                        CloseableKt.closeFinally(dataObject, error);
                    }
                }
                CloseableKt.closeFinally(dataObject, null);
            } else {
                ResponseBody errorObject = response.errorBody();
                if (errorObject != null) {
                    try {
                        sdkCallback.onSdkError(ApiEndpoints.toApiException(errorObject));
                        // Set only after onSdkError returns. If it throws, the catch closes the
                        // error body and rethrows instead.
                        unit = Unit.INSTANCE;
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

            if (unit == null) {
                /* Only when neither a body nor an error body was returned */
                SdkErrors.reportError("Null response from API", sdkCallback);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows every throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on emit.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the given throwable as is. The RuntimeException return type
        // exists only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
