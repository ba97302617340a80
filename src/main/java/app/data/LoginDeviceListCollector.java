/*
 * Delivers each emitted Response to a DataListener as a login device list. A success body is
 * parsed with Gson into GetLoginDeviceListResponse. Any exception while reading or parsing is
 * reported as the generic "Data parsing Exception", and its stack trace is printed. An error
 * status is converted by ApiEndpoints.toApiException and reported through onSdkError. Unlike the
 * other collectors, a response with neither body is not reported at all.
 */
package app.data;

import retrofit2.Response;
import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceListResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

/**
 * Parses the login device list, or reports the parsed error body.
 */
public final class LoginDeviceListCollector implements FlowCollector {
    public final DataListener callback;

    public LoginDeviceListCollector(DataListener callback) {
        this.callback = callback;
    }

    /**
     * Read and parse failures are reported rather than thrown; only a Throwable that is not an
     * Exception, or one from the callback's error path, leaves emit.
     */
    public Object emit(Object value, Continuation continuation) {
        Response it = (Response) value;
        final ResponseBody responseBody = (ResponseBody) it.body();
        if (responseBody != null) {
            final DataListener callback = this.callback;
            try {
                try {
                    // An IOException from reading is an Exception, so it is caught below and
                    // reported as a parse failure.
                    String stringOrNull = responseBody.string();
                    GetLoginDeviceListResponse deviceList = new Gson().fromJson(stringOrNull, GetLoginDeviceListResponse.class);
                    callback.onSdkResponse(deviceList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The original cause is not attached; the callback sees only this fixed
                    // message.
                    Throwable throwable = new Throwable("Data parsing Exception");
                    callback.onSdkError(throwable);
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // close the body while keeping the original failure
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(responseBody, e);
                }
            }
            // The body is closed after the callback returns, whether parsing succeeded or was
            // reported as an error.
            CloseableKt.closeFinally(responseBody, (Throwable) null);
        } else {
            DataListener callback = this.callback;
            final ResponseBody errorBody = it.errorBody();
            // When there is no error body either, the method returns Unit and the listener hears
            // nothing for this response.
            if (errorBody != null) {
                try {
                    Intrinsics.checkNotNull(errorBody);
                    // ApiEndpoints.toApiException turns the error body into the Throwable that is reported.
                    Throwable throwable = ApiEndpoints.toApiException(errorBody);
                    callback.onSdkError(throwable);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(errorBody, e);
                    }
                }
                CloseableKt.closeFinally(errorBody, (Throwable) null);
            }
        }

        return Unit.INSTANCE;
    }
}
