/*
 * Receives retrofit Response values from a flow and reports each one to a DataListener. If a body
 * is present, it is read as text, parsed with Gson into GetDeviceResponse and passed to
 * onSdkResponse. If there is no body but an error body is present, ApiEndpoints.toApiException
 * turns it into an exception that goes to onSdkError. Whichever body is used is closed through
 * CloseableKt.closeFinally.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A utility class for handling get device API responses and callbacks.
 * It processes API responses and transmits success
 * results or errors to the SDK callback system.
 */
public final class DeviceResponseCollector
        implements FlowCollector {
   public final DataListener sdkCallback;

   public DeviceResponseCollector(DataListener sdkCallback) {
      this.sdkCallback = sdkCallback;
   }

    @Override
    public final Object emit(Object value,
                       Continuation completion) {
        // The flow must emit retrofit Response objects; any other value fails this cast with a
        // ClassCastException.
        Response response = (Response) value;
        ResponseBody dataObject = (ResponseBody) response.body();
        if (dataObject != null) {
            try {
                try {
                    String jsonString = dataObject.string();
                    Gson gson = new Gson();
                    GetDeviceResponse getDeviceResponse = gson.fromJson(jsonString, GetDeviceResponse.class);
                    sdkCallback.onSdkResponse(getDeviceResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    sdkCallback.onSdkError(new Throwable("Data parsing Exception"));
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(dataObject, error);
                }
            }
            // Normal path: the body is closed once, with no cause, after the listener has been
            // notified.
            CloseableKt.closeFinally(dataObject, null);
        } else {
            ResponseBody errorObject = response.errorBody();
            // If the response has neither a body nor an error body, emit reports nothing to the
            // listener and still returns Unit.
            if (errorObject != null) {
                try {
                    sdkCallback.onSdkError(ApiEndpoints.toApiException(errorObject));
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(errorObject, error);
                    }
                }
                CloseableKt.closeFinally(errorObject, null);
            }
        }

        return Unit.INSTANCE;
    }
}
