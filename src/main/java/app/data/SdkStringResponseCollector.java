package app.data;

import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkexception.UnknownException;

import callbacks.DataListener;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports the body as a string, or turns the errorBody JSON into a CustomException or
 * UnknownException for the listener. If both are null, the listener hears nothing.
 */
public final class SdkStringResponseCollector implements g00.j_2 {
    public final DataListener listener;

    public SdkStringResponseCollector(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            b60.w_2 response = (b60.w_2) value;
            e10.l0_2 body = (e10.l0_2) response.a();
            if (body != null) {
                try {
                    listener.onSdkResponse(body.E());
                } catch (Throwable error) {
                    // pw.c_2.a runs with the failure before it is rethrown, so an exception from
                    // the listener is not swallowed.
                    try {
                        throw error;
                    } finally {
                        pw.c_2.a(body, error);
                    }
                }
                // Reached only on success, so pw.c_2.a gets null here.
                pw.c_2.a(body, null);
            } else {
                e10.l0_2 errorBody = response.e();
                if (errorBody != null) {
                    try {
                        String errorString = errorBody.E();
                        // A non-JSON errorBody throws here. It goes through the catch below and
                        // out of emit, and no onSdkError is sent.
                        JSONObject jsonObject = new JSONObject(errorString);
                        // Prefer the first e-mail validation error, then a plain "message".
                        if (jsonObject.has("errors")) {
                            JSONObject errorsObject = jsonObject.getJSONObject("errors");
                            if (errorsObject.has("email")) {
                                JSONArray emailArray = errorsObject.getJSONArray("email");
                                if (emailArray.length() > 0) {
                                    String errorMessage = emailArray.getString(0);
                                    listener.onSdkError(new CustomException(errorMessage));
                                } else {
                                    listener.onSdkError(new UnknownException(null, 1, null));
                                }
                            } else {
                                listener.onSdkError(new UnknownException(null, 1, null));
                            }
                        } else if (jsonObject.has("message")) {
                            String message = jsonObject.getString("message");
                            listener.onSdkError(new CustomException(message));
                        } else {
                            listener.onSdkError(new UnknownException(null, 1, null));
                        }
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
            return vv.y2_2.a;
        } catch (Throwable thrown) {
            // Rethrows the same throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes this cast unchecked, so checked exceptions leave emit without a throws clause.
     * The return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
