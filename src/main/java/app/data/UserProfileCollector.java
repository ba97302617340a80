package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.api.endpoints.ApiEndpoints;
import callbacks.ResultListener;
import core.Done;
import flow.ValueCollector;
import http.ResponsePayload;
import io.CloseableUtils;
import kotlin.coroutines.Continuation;
import network.ApiResult;
import runtime.NullChecks;

import kotlinx.coroutines.CoroutineScope;

/**
 * Parses the body into a UserProfileModel, or delivers the error body as an ApiException.
 */
public final class UserProfileCollector implements ValueCollector {
    public final ResultListener responseCallback;

    public UserProfileCollector(CoroutineScope scope, ResultListener callback) {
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
                    Gson gson = new Gson();
                    Object parsed = gson.fromJson(json, UserProfileModel.class);
                    // Gson returns null for an empty body. This check then throws, and the catch
                    // below reports it.
                    NullChecks.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    callback.onSdkResponse((UserProfileModel) parsed);
                } catch (Exception error) {
                    error.getLocalizedMessage();
                    // The message can be null, for example for some NullPointerExceptions.
                    callback.onSdkError(new Throwable(error.getLocalizedMessage()));
                }
                // Set after either outcome, so a parse error is not followed by a "Null response"
                // error.
                delivered = Done.INSTANCE;
            } catch (Throwable error) {
                CloseableUtils.closeFinally(body, error);
                throw error;
            }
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

        // Only when both the body and the error body were null.
        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Done.INSTANCE;
    }
}
