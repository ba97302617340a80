package app.data;

import app.api.endpoints.ErrorParser;

import callbacks.ResultListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the body string, or ErrorParser's exception for errorBody, to the listener. Reports "Null
 * response from API" when neither exists.
 */
public final class StringResponseCollector2 implements g00.j_2 {
    public final ResultListener listener;

    public StringResponseCollector2(CoroutineScope scope, ResultListener listener) {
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
                    // An exception from the listener is not caught here. It goes through pw.c_2.a
                    // and then out of emit.
                    listener.onSdkResponse(body.E());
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
