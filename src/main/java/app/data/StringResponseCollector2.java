/*
 * Reports each emitted retrofit2.Response to a ResultListener. A present body goes to
 * onSdkResponse as raw text. Otherwise an errorBody is converted by ApiEndpoints.toApiException
 * for onSdkError. The body that was used is closed via kotlin.io.CloseableKt.closeFinally, and a
 * throwable that escapes leaves emit unchecked through sneakyThrow.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the body string, or ApiEndpoints' exception for errorBody, to the listener. Reports "Null
 * response from API" when neither exists.
 */
public final class StringResponseCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Gets the body text on success and every error, including the null-response report.
     */
    public final ResultListener listener;

    public StringResponseCollector2(CoroutineScope scope, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            retrofit2.Response response = (retrofit2.Response) value;
            okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
            kotlin.Unit handled = null;
            // A present body wins even if errorBody is also set; errorBody is looked at only when
            // body is null.
            if (body != null) {
                try {
                    // An exception from the listener is not caught here. It goes through kotlin.io.CloseableKt.closeFinally
                    // and then out of emit.
                    listener.onSdkResponse(body.string());
                    handled = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(body, error);
                    }
                }
                // Reached only after the listener returned normally, so no primary exception is
                // handed over.
                kotlin.io.CloseableKt.closeFinally(body, null);
            } else {
                okhttp3.ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        // errorBody is still open here; it is closed after toApiException and the
                        // listener return or throw.
                        listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                        handled = kotlin.Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(errorBody, error);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(errorBody, null);
                }
            }
            // Null only when neither body existed. An exception in the branches above leaves emit
            // before this check.
            if (handled == null) {
                SdkErrors.reportError("Null response from API", listener);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type variable T lets a checked throwable pass unchecked. The method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
