/*
 * Flow collector for login-device responses. A success body is read as text and parsed by Gson
 * into GetLoginDeviceResponse for the listener's onSdkResponse, while a non-null error body is
 * converted by ApiEndpoints.toApiException and sent to onSdkError. Each body is closed through
 * CloseableKt.closeFinally once handled. Exceptions while reading, parsing or delivering the
 * success body become one generic error, so the listener never sees their cause.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceResponse;

import java.io.Closeable;

import app.api.endpoints.ApiEndpoints;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

public final class LoginDeviceCollector implements FlowCollector {
    public final DataListener listener;
    public LoginDeviceCollector(DataListener listCollector) { this.listener = listCollector; }
    public final Object emit(Object value, Continuation continuation) {
        Response networkResponse = (Response) value;
        ResponseBody responseBody = (ResponseBody) networkResponse.body();
        DataListener listener = this.listener;
        if (responseBody != null) {
            Closeable closeable = responseBody;
            Throwable cause = null;
            try {
                try {
                    // Gson returns null for an empty body instead of throwing, so the listener can
                    // be handed null.
                    listener.onSdkResponse(new Gson().fromJson(responseBody.string(), GetLoginDeviceResponse.class));
                } catch (Exception e) {
                    // This handler also catches an exception thrown by onSdkResponse itself, so a
                    // listener that fails there then receives onSdkError as well; the original is
                    // only printed.
                    e.printStackTrace();
                    listener.onSdkError(new Throwable("Data parsing Exception"));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable thrown) {
                // Reached by Errors and by anything onSdkError throws; it is recorded so
                // closeFinally keeps it as the primary failure.
                cause = thrown;
                throw thrown;
            } finally {
                CloseableKt.closeFinally(closeable, cause);
            }
        } else {
            ResponseBody error = networkResponse.errorBody();
            if (error != null) {
                Closeable errorCloseable = error;
                Throwable errorCause = null;
                try {
                    try {
                        Intrinsics.checkNotNull(error);
                        listener.onSdkError(ApiEndpoints.toApiException(error));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        errorCause = thrown;
                        throw thrown;
                    }
                } finally {
                    CloseableKt.closeFinally(errorCloseable, errorCause);
                }
            }
        }
        // Also reached when body and errorBody are both null, with no callback made.
        return Unit.INSTANCE;
    }
}
