/*
 * Turns each Retrofit response from a flow into a call on a ResultListener. A success body is read
 * as text, parsed with Gson into a PurpleAIResponseModel and passed to onSdkResponse. Otherwise an
 * error body is converted to an API exception and passed to onSdkError. Each body is closed after
 * use. When both bodies are null, SdkErrors.reportError reports a fixed "Null response from API"
 * message.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class AiResponseCollector implements FlowCollector {

    public final ResultListener callback;

    /**
     * The scope argument is not stored; only callback is kept.
     */
    public AiResponseCollector(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        retrofit2.Response response = (retrofit2.Response) value;
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
        Unit handled = null;
        if (body != null) {
            Throwable cause = null;

            try {

                String text = body.string();

                try {
                    Gson gson = new Gson();
                    // Any exception from parsing or from onSdkResponse itself is caught here and
                    // reported as a generic "Data parsing Exception". It never reaches the outer
                    // catch, and the body is still closed normally.
                    this.callback.onSdkResponse(gson.fromJson(text, PurpleAIResponseModel.class));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    this.callback.onSdkError(new Throwable("Data parsing Exception"));
                }

                handled = Unit.INSTANCE;
            } catch (Throwable e) {
                cause = e;
                // A failure while reading the body is kept as cause so closeFinally can attach a
                // close failure to it. The same throwable then leaves emit.
                throw rethrow(e);
            } finally {
                CloseableKt.closeFinally(body, cause);
            }

        } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                Throwable cause = null;
                try {
                    this.callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    cause = e;
                    throw rethrow(e);
                } finally {
                    CloseableKt.closeFinally(errorBody, cause);
                }
            }
        }

        // handled is still null only when both body and errorBody were null.
        if (handled == null) {
            SdkErrors.reportError("Null response from API", this.callback);
        }

        return Unit.INSTANCE;
    }

    // Rethrows any throwable without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
