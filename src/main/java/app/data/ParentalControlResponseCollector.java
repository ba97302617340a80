/*
 * Turns each emitted retrofit2.Response into a ResultListener call carrying a list of
 * ParentalControlModel. A present body is parsed by Gson as a JSON array. Without a body, an
 * errorBody is turned into an exception by ApiEndpoints.toApiException. Whichever body is used is
 * closed via kotlin.io.CloseableKt.closeFinally on both normal and failing paths. Throwables that
 * get past that, such as a Gson syntax error or an exception from the listener, leave emit
 * unchecked through sneakyThrow.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Parses the body as a JSON array of ParentalControlModel for the listener, or passes errorBody
 * through ApiEndpoints. Reports "Null response from API" when neither exists.
 */
public final class ParentalControlResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Target of every response list and every error reported by emit.
     */
    public final ResultListener listener;

    public ParentalControlResponseCollector(CoroutineScope scope, ResultListener listener) {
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
                    // body.string() reads the whole stream at once; the body cannot be read again
                    // after this.
                    String json = body.string();
                    // Malformed JSON throws here and is not turned into onSdkError. It leaves emit
                    // after kotlin.io.CloseableKt.closeFinally sees it. Gson returns null for a body of "null".
                    ParentalControlModel[] models = new Gson().fromJson(json, ParentalControlModel[].class);
                    // On null, the report is sent here and handled is still set below, so the
                    // final null check does not send a second report.
                    if (models == null) {
                        SdkErrors.reportError("Null response from API", listener);
                    } else {
                        // An empty JSON array [] arrives as an empty list, not as an error.
                        listener.onSdkResponse(kotlin.collections.ArraysKt.toList((Object[]) models));
                    }
                    handled = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(body, error);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(body, null);
            } else {
                okhttp3.ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        // The errorBody stays open while toApiException reads it and is closed
                        // only afterwards.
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
            // Null here only when the response had neither a body nor an errorBody.
            if (handled == null) {
                SdkErrors.reportError("Null response from API", listener);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method that declares none. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
