/*
 * Forwards each Retrofit response from a flow to a DataListener. The success body is read whole as
 * a string and given to onSdkResponse. Otherwise an error body is converted to an API exception
 * for onSdkError. Each body read is closed afterwards. When both bodies are null, nothing is
 * reported.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class SdkResponseCollector implements FlowCollector {

    public final DataListener responseCallback;


    public SdkResponseCollector(DataListener responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        retrofit2.Response response = (retrofit2.Response) value;
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
        if (body != null) {
            Throwable cause = null;
            try {
                // Exceptions from reading or from the callback are kept as cause so closeFinally
                // adds any close failure as suppressed. The original is then rethrown out of emit.
                responseCallback.onSdkResponse(body.string());
            } catch (Throwable e) {
                cause = e;
                throw rethrow(e);
            } finally {
                CloseableKt.closeFinally(body, cause);
            }
        } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                Throwable cause = null;
                try {
                    responseCallback.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable e) {
                    cause = e;
                    throw rethrow(e);
                } finally {
                    CloseableKt.closeFinally(errorBody, cause);
                }
            }
        }

        // The null-and-null case falls through to here silently, unlike the collectors that call
        // SdkErrors.reportError.
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
