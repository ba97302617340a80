/*
 * Turns each emitted retrofit2.Response into a call on a ResultListener. A present body is read as
 * text and parsed by Gson into an AccessProfileModel for onSdkResponse. Without a body, an
 * errorBody is turned into an exception by ApiEndpoints.toApiException and sent to onSdkError.
 * Whichever body is read is closed through kotlin.io.CloseableKt.closeFinally, both when the block
 * finishes and when a throwable escapes it. Anything thrown past that point leaves emit unchecked
 * through sneakyThrow.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Parses the body into an AccessProfileModel, or passes errorBody through ApiEndpoints. Reports
 * "Null response from API" when neither exists.
 */
public final class AccessProfileResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Receives every result and error that emit produces for this collector.
     */
    public final ResultListener listener;

    public AccessProfileResponseCollector(CoroutineScope scope, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            retrofit2.Response response = (retrofit2.Response) value;
            okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
            kotlin.Unit handled = null;
            if (body != null) {
                try {
                    String json = body.string();
                    try {
                        // A new Gson is built for each emission. A parse failure, or an Exception
                        // thrown by onSdkResponse itself, is caught just below and becomes a
                        // single onSdkError built from its localized message, so malformed JSON
                        // does not leave emit.
                        AccessProfileModel model = new Gson().fromJson(json, AccessProfileModel.class);
                        listener.onSdkResponse(model);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        listener.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                    // Set after a failed parse as well, because onSdkError has already been called
                    // and the null-response report at the end must not follow it.
                    handled = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        // kotlin.io.CloseableKt.closeFinally sees the error before it leaves emit.
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(body, error);
                    }
                }
                // Reached only when the block above finished normally, so no primary exception is
                // handed to closeFinally.
                kotlin.io.CloseableKt.closeFinally(body, null);
            } else {
                okhttp3.ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        // toApiException gets the errorBody while it is still open; it is closed
                        // only after this call returns or throws.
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
            // handled stays null only when body and errorBody were both null.
            if (handled == null) {
                SdkErrors.reportError("Null response from API", listener);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type variable T lets a checked throwable pass without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), and the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
