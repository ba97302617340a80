/*
 * Delivers each emitted Response to a ResultListener as history data. A success body is read whole
 * and parsed with Gson into HistoryAPIResponseModel. An error status goes through
 * ApiEndpoints.toApiException to onSdkError. A missing body and error body is reported as "Null
 * response from API". Any failure while reading, parsing or converting closes the body and is
 * rethrown out of emit rather than reported.
 */
package app.data;

import retrofit2.Response;
import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

/**
 * Parses the history response, or reports the parsed error body.
 */
public final class HistoryResponseCollector implements FlowCollector {
    public final ResultListener callback;

    public HistoryResponseCollector(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    /**
     * A body is parsed as HistoryAPIResponseModel, an error body becomes an exception through
     * ApiEndpoints, and if neither exists "Null response from API" is reported.
     */
    public Object emit(Object value, Continuation continuation) {
        try {
            Response it = (Response) value;
            ResponseBody responseBody1 = (ResponseBody) it.body();
            // Set only by a branch that delivered a result, so null afterwards means both bodies
            // were null.
            Unit thisFinalUnit = null;
            if (responseBody1 != null) {
                final ResultListener callback = this.callback;
                try {
                    String body = responseBody1.string();
                    // Malformed JSON throws JsonSyntaxException here; an empty body gives null,
                    // which the next check turns into NullPointerException; either one closes the
                    // body and leaves emit.
                    Object parsed = new Gson().fromJson(body, HistoryAPIResponseModel.class);
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    callback.onSdkResponse((HistoryAPIResponseModel)parsed);
                    thisFinalUnit = Unit.INSTANCE;
                } catch (Throwable e2) {
                    // close the body while keeping the original failure
                    try {
                        throw e2;
                    } finally {
                        // The body is closed before the failure propagates; a close failure is
                        // attached to e as suppressed.
                        CloseableKt.closeFinally(responseBody1, e2);
                    }
                }
                // Normal path: the body is closed after the callback returns, and a close failure
                // itself propagates.
                CloseableKt.closeFinally(responseBody1, (Throwable)null);
            } else {
                final ResultListener callback = this.callback;
                final ResponseBody errorBody = it.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        // Runs only for unsuccessful responses, since Retrofit leaves body() null
                        // for those.
                        Throwable throwable = ApiEndpoints.toApiException(errorBody);
                        callback.onSdkError(throwable);
                        thisFinalUnit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, (Throwable)null);
                }
            }

            if (thisFinalUnit == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unchanged, checked ones included, through the
            // unchecked cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
