package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel;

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
 * Parses the body with Gson into an AIResponseModel, or turns the error body into an ApiException.
 */
public final class AIResponseCollector implements ValueCollector {
    public final ResultListener responseCallback;

    public AIResponseCollector(CoroutineScope scope, ResultListener callback) {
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
                String json = body.readString();
                try {
                    // An empty body makes Gson return null, and that null is passed on as the
                    // model.
                    AIResponseModel model = (AIResponseModel) new Gson().fromJson(json, AIResponseModel.class);
                    callback.onSdkResponse(model);
                } catch (Exception error) {
                    error.getLocalizedMessage();
                    callback.onSdkError(new Throwable("Data parsing Exception"));
                }
                // Set even when parsing failed, so the "Null response" error is not sent on top of
                // the parse error.
                delivered = Done.INSTANCE;
            } catch (Throwable error) {
                CloseableUtils.closeFinally(body, error);
                throw error;
            }
            // The body is closed after parsing, whatever the outcome.
            CloseableUtils.closeFinally(body, null);
        } else {
            ResultListener callback = responseCallback;
            ResponsePayload errorBody = response.getErrorBody();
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

        // Reached only when neither a body nor an error body was present.
        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Done.INSTANCE;
    }
}
