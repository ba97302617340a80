/*
 * Receives retrofit Response values from a flow and delivers the raw body text to a ResultListener
 * through onSdkResponse. If the body is missing but an error body exists,
 * ApiEndpoints.toApiException turns that error body into an exception for onSdkError. Both bodies
 * are closed via CloseableKt.closeFinally. If neither body exists, SdkErrors reports a null
 * response, and any thrown failure leaves emit unwrapped.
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

public final class NullResponseCollectorB implements FlowCollector {
    public final ResultListener sdkCallback;

    /**
     * Only the listener is kept; the scope argument is not stored.
     */
    public NullResponseCollectorB(CoroutineScope scope, ResultListener sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        try {
            Response response = (Response) value;
            // Null means neither listener call completed, which is the condition for the
            // null-response report.
            Unit unit = null;
            ResponseBody dataObject = (ResponseBody) response.body();
            if (dataObject != null) {
                try {
                    // The whole body is buffered into a string; an OkHttp body can be consumed
                    // only once.
                    String jsonString = dataObject.string();
                    sdkCallback.onSdkResponse(jsonString);
                    // Set only after onSdkResponse returns normally.
                    unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        // Closes the body with the failure attached as its cause before the
                        // throwable continues upward.
                        CloseableKt.closeFinally(dataObject, error);
                    }
                }
                CloseableKt.closeFinally(dataObject, null);
            } else {
                ResponseBody errorObject = response.errorBody();
                if (errorObject != null) {
                    try {
                        sdkCallback.onSdkError(ApiEndpoints.toApiException(errorObject));
                        // Marks the error path as handled only after onSdkError returns without
                        // throwing.
                        unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(errorObject, error);
                        }
                    }
                    // Normal path: the error body is closed exactly once, with no cause.
                    CloseableKt.closeFinally(errorObject, null);
                }
            }

            if (unit == null) {
                /* Only when neither a body nor an error body was returned */
                SdkErrors.reportError("Null response from API", sdkCallback);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave emit without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on emit.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this throws the original throwable unchanged while satisfying the
        // compiler's checked-exception rules.
        throw (T) thrown;
    }
}
