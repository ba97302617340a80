package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

import app.api.endpoints.ErrorParser;

import callbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Parses the body into an AccessProfileModel, or passes errorBody through ErrorParser. Reports
 * "Null response from API" when neither exists.
 */
public final class AccessProfileResponseCollector implements g00.j_2 {
    public final ResultListener listener;

    public AccessProfileResponseCollector(CoroutineScope scope, ResultListener listener) {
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
                    // This catch also covers listener.onSdkResponse, so an exception from the
                    // listener comes back to it as onSdkError.
                    try {
                        AccessProfileModel model = new Gson().fromJson(json, AccessProfileModel.class);
                        listener.onSdkResponse(model);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        // The localized message may be null, giving a Throwable with no message.
                        listener.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                    handled = vv.y2_2.a;
                } catch (Throwable error) {
                    try {
                        // pw.c_2.a sees the error before it leaves emit.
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
            // handled stays null only when both body and errorBody are null. A thrown exception
            // never reaches this check.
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
