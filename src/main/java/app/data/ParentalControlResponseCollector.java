package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;

import app.api.endpoints.ErrorParser;

import callbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Parses the body as a JSON array of ParentalControlModel for the listener, or passes errorBody
 * through ErrorParser. Reports "Null response from API" when neither exists.
 */
public final class ParentalControlResponseCollector implements g00.j_2 {
    public final ResultListener listener;

    public ParentalControlResponseCollector(CoroutineScope scope, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            b60.w_2 response = (b60.w_2) value;
            e10.l0_2 body = (e10.l0_2) response.a();
            vv.y2_2 handled = null;
            if (body != null) {
                try {
                    String json = body.E();
                    // Malformed JSON throws here and is not turned into onSdkError. It leaves emit
                    // after pw.c_2.a sees it. Gson returns null for a body of "null".
                    ParentalControlModel[] models = new Gson().fromJson(json, ParentalControlModel[].class);
                    listener.onSdkResponse(xv.a0_2.dz((Object[]) models));
                    handled = vv.y2_2.a;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        pw.c_2.a(body, error);
                    }
                }
                pw.c_2.a(body, null);
            } else {
                e10.l0_2 errorBody = response.e();
                if (errorBody != null) {
                    try {
                        listener.onSdkError(ErrorParser.toApiException(errorBody));
                        handled = vv.y2_2.a;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            pw.c_2.a(errorBody, error);
                        }
                    }
                    pw.c_2.a(errorBody, null);
                }
            }
            // handled is null only when both body and errorBody are null.
            if (handled == null) {
                ErrorReporter.reportError("Null response from API", listener);
            }
            return vv.y2_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
