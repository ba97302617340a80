/*
 * Reports each Retrofit Response a flow emits to a ResultListener, so that even a response with
 * neither body yields an error report. A present body is read as text for onSdkResponse, else a
 * non-null error body is converted by ApiEndpoints.toApiException for onSdkError; when both are
 * null, SdkErrors.reportError sends a fixed message to the same listener. Used bodies are closed
 * after their callback.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class NullResponseCheckCollector implements FlowCollector {
    public final ResultListener $listener;

    public NullResponseCheckCollector(CoroutineScope scope, ResultListener listener) {
        this.$listener = listener;
    }

    // Like the plain collectors, but reports an error when neither a body nor an error body arrived.
    @Override
    public final Object emit(Object value, Continuation $completion) {
        try {
            final Response result = (Response) value;
            final ResponseBody responseBody = (ResponseBody) result.body();
            // handled stays null only when both body() and errorBody() are null; for example, a
            // body of text leads to onSdkResponse and handled = Unit, which skips the report
            // below.
            Unit handled = null;
            if (responseBody != null) {
                try {
                    this.$listener.onSdkResponse(responseBody.string());
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Closing still happens if string() or the listener throws, and any close
                    // failure is attached to e as suppressed.
                    CloseableKt.closeFinally(responseBody, e);
                    throw e;
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                final ResultListener listener = this.$listener;
                final ResponseBody errorBody = result.errorBody();
                if (errorBody != null) {
                    try {
                        listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                        handled = Unit.INSTANCE;
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(errorBody, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }

            if (handled == null) {
                SdkErrors.reportError("Null response from API", this.$listener);
            }

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // If a callback throws, the exception leaves here and the null check above is not
            // reached.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
