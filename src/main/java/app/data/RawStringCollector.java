package app.data;

import app.api.endpoints.ApiEndpoints;
import callbacks.ResultListener;
import core.Done;
import flow.ValueCollector;
import http.ResponsePayload;
import io.CloseableUtils;
import kotlin.coroutines.Continuation;
import network.ApiResult;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the whole body as a String. Whether a body is present, not the status, picks the branch.
 */
public final class RawStringCollector implements ValueCollector {
    public final ResultListener responseCallback;

    public RawStringCollector(CoroutineScope scope, ResultListener callback) {
        this.responseCallback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ApiResult response = (ApiResult) value;
        ResponsePayload body = (ResponsePayload) response.getData();
        Done delivered = null;
        if (body != null) {
            ResultListener callback = responseCallback;
            try {
                // The body is closed after reading, even if the callback throws. The exception
                // then propagates.
                String content = body.readString();
                callback.onSdkResponse(content);
                delivered = Done.INSTANCE;
            } catch (Throwable error) {
                CloseableUtils.closeFinally(body, error);
                throw error;
            }
            CloseableUtils.closeFinally(body, null);
        } else {
            ResultListener callback = responseCallback;
            ResponsePayload errorBody = response.getErrorBody();
            // The error body is closed only after it has been turned into an ApiException and
            // delivered.
            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    delivered = Done.INSTANCE;
                } catch (Throwable error) {
                    CloseableUtils.closeFinally(errorBody, error);
                    throw error;
                }
                CloseableUtils.closeFinally(errorBody, null);
            }
        }

        // Stays null only when both the body and the error body are absent.
        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Done.INSTANCE;
    }
}
