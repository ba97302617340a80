/*
 * Collects Retrofit Responses from a flow on behalf of a DataListener. For each one, the body, if
 * any, is read in full and handed over through onSdkResponse; else the error body, if any, becomes
 * an exception via ApiEndpoints.toApiException and goes to onSdkError; else nothing is reported.
 * The body used is closed whether the callback succeeds or throws.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ResponseCollectorD implements FlowCollector {
    public final DataListener $listener;

    public ResponseCollectorD(DataListener listener) { this.$listener = listener; }

    // Passes the body text, or the parsed error body, to the listener and closes the body.
    @Override
    public final Object emit(Object value, Continuation $completion) {
        try {
            final Response response = (Response) value;
            final ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                try {
                    this.$listener.onSdkResponse(body.string());
                    Unit done = Unit.INSTANCE;
                } catch (Throwable e) {
                    CloseableKt.closeFinally(body, e);
                    throw e;
                }
                CloseableKt.closeFinally(body, null);
            } else {
                DataListener listener = this.$listener;
                final ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                        Unit done = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // closeFinally keeps e as the thrown exception and adds any close failure
                        // to it as suppressed.
                        CloseableKt.closeFinally(errorBody, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Whatever was thrown, checked or not, propagates unchanged to the flow collecting
            // this emission.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
