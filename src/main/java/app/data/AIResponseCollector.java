/*
 * Turns each Retrofit Response emitted by a flow into a callback on the stored ResultListener. A
 * body is read as text, parsed with Gson into an AIResponseModel and sent to onSdkResponse; a
 * parse failure goes to onSdkError instead. With no body, the error body is converted by
 * ApiEndpoints.toApiException and reported. With neither, SdkErrors.reportError is called. Each
 * body is closed after use.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

public final class AIResponseCollector implements FlowCollector {
    public final ResultListener responseCallback;

    public AIResponseCollector(CoroutineScope scope, ResultListener callback) {
        this.responseCallback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        ResponseBody body = (ResponseBody) response.body();
        // Stays null unless a body or error body was handled; the check at the end uses it to spot
        // a response that carried neither.
        Unit delivered = null;
        if (body != null) {
            ResultListener callback = responseCallback;
            try {
                String json = body.string();
                try {
                    AIResponseModel model = new Gson().fromJson(json, AIResponseModel.class);
                    callback.onSdkResponse(model);
                } catch (Exception error) {
                    error.getLocalizedMessage();
                    // Any parse failure is reported with a fixed message, not the exception's own
                    // text, and the body still counts as delivered.
                    callback.onSdkError(new Throwable("Data parsing Exception"));
                }
                delivered = Unit.INSTANCE;
            } catch (Throwable error) {
                // closeFinally closes the body but keeps the read or callback failure as the main
                // exception, and sneakyThrow then rethrows it unchanged.
                CloseableKt.closeFinally(body, error);
                throw sneakyThrow(error);
            }
            CloseableKt.closeFinally(body, null);
        } else {
            ResultListener callback = responseCallback;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    delivered = Unit.INSTANCE;
                } catch (Throwable error) {
                    CloseableKt.closeFinally(errorBody, error);
                    throw sneakyThrow(error);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }

        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
