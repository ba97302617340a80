package app.data;

import app.api.endpoints.ApiEndpoints;
import callbacks.DataListener;
import core.Done;
import flow.ValueCollector;
import http.ResponsePayload;
import io.CloseableUtils;
import kotlin.coroutines.Continuation;
import network.ApiResult;

/**
 * Sends the body as a String, or the error body as an ApiException, to a DataListener.
 */
public final class VoidResponseCollector implements ValueCollector {
    public final DataListener callback;

    public VoidResponseCollector(DataListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ApiResult response = (ApiResult) value;
        ResponsePayload body = (ResponsePayload) response.getData();
        // The branch depends on whether a body is present, not on the status code.
        if (body != null) {
            DataListener listener = callback;
            try {
                listener.onSdkResponse(body.readString());
            } catch (Throwable error) {
                // The body is closed even if the listener throws; the exception still propagates.
                CloseableUtils.closeFinally(body, error);
                throw error;
            }
            CloseableUtils.closeFinally(body, null);
        } else {
            DataListener listener = callback;
            ResponsePayload errorBody = response.getErrorBody();
            // If neither body is present, the listener is never called at all.
            if (errorBody != null) {
                try {
                    listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable error) {
                    CloseableUtils.closeFinally(errorBody, error);
                    throw error;
                }
                CloseableUtils.closeFinally(errorBody, null);
            }
        }

        return Done.INSTANCE;
    }
}
