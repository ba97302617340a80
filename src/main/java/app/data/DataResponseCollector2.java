/*
 * Delivers each emitted Response to a ResultListener without parsing a success body. A success
 * body goes out as its raw string through onSdkResponse. An error body is converted by
 * ApiEndpoints.toApiException and goes out through onSdkError. If neither body exists, SdkErrors
 * reports "Null response from API". Failures while reading or converting close the body and
 * propagate out of emit.
 */
package app.data;

import retrofit2.Response;
import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

/**
 * Passes the raw response text to the callback, or the parsed error body as an error.
 */
public final class DataResponseCollector2 implements FlowCollector {
    public final ResultListener callback;

    public DataResponseCollector2(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    public Object emit(Object value, Continuation continuation) {
        try {
            Response it = (Response) value;
            ResponseBody responseBody = (ResponseBody) it.body();
            // Stays null only when both body and error body are null, because each branch either
            // sets it or throws.
            Unit thisFinalUnit = null;
            if (responseBody != null) {
                final ResultListener callback = this.callback;
                try {
                    // Reads the whole body as a string; an IOException closes the body and
                    // propagates out of emit instead of reaching the callback.
                    String body = responseBody.string();
                    callback.onSdkResponse(body);
                    thisFinalUnit = Unit.INSTANCE;
                } catch (Throwable e) {
                    // close the body while keeping the original failure
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(responseBody, e);
                    }
                }
                CloseableKt.closeFinally(responseBody, (Throwable)null);
            } else {
                final ResultListener callback = this.callback;
                final ResponseBody errorBody = it.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        Throwable throwable = ApiEndpoints.toApiException(errorBody);
                        callback.onSdkError(throwable);
                        thisFinalUnit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, (Throwable)null);
                }
            }

            // For example, a response with neither body nor error body skips both branches and is
            // reported here as a Throwable with that message.
            if (thisFinalUnit == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, checked exceptions included, through the unchecked
            // cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
