/*
 * Delivers the raw text of a successful body to a ResultListener, or an exception built by
 * ApiEndpoints.toApiException from the error body. A read failure or a throw from the listener
 * closes the body through CloseableKt.closeFinally and then leaves emit. Otherwise the body is
 * closed after the callback returns.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class StringResponseCollector3 implements FlowCollector {

    public final ResultListener callback;


    public StringResponseCollector3(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response apiResult = (Response) value;
        ResponseBody responseBodyCache = (ResponseBody) apiResult.body();

        if (responseBodyCache != null) {
            try {
                // The whole body is read into memory as one string before the listener sees it.
                this.callback.onSdkResponse(responseBodyCache.string());
            } catch (Throwable e) {
                CloseableKt.closeFinally(responseBodyCache, e);
                throw sneakyThrow(e);
            }
            CloseableKt.closeFinally(responseBodyCache, null);
        } else {
            // If both bodies are null, emit ends with no callback, so the listener hears nothing
            // about that response.
            ResponseBody responseBodyCache2 = apiResult.errorBody();

            if (responseBodyCache2 != null) {
                try {
                    this.callback.onSdkError(ApiEndpoints.toApiException(responseBodyCache2));
                } catch (Throwable e) {
                    CloseableKt.closeFinally(responseBodyCache2, e);
                    throw sneakyThrow(e);
                }
                CloseableKt.closeFinally(responseBodyCache2, null);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
