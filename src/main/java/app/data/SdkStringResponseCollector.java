/*
 * Hands each emitted retrofit2.Response to a DataListener. A present body goes to onSdkResponse as
 * raw text. An errorBody is parsed with org.json to choose the message for onSdkError. Unlike
 * StringResponseCollector2, nothing is reported when both bodies are null; emit just returns. Each
 * body that is read is closed through kotlin.io.CloseableKt.closeFinally. Any throwable, including
 * a JSONException from malformed error text, leaves emit unchecked through sneakyThrow.
 */
package app.data;

import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkexception.UnknownException;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkStringResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Target of both the raw success text and the mapped error exceptions.
     */
    public final DataListener listener;

    public SdkStringResponseCollector(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            retrofit2.Response response = (retrofit2.Response) value;
            okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
            if (body != null) {
                try {
                    // body.string() reads the whole stream, so the body is consumed by this single
                    // call.
                    listener.onSdkResponse(body.string());
                } catch (Throwable error) {
                    // kotlin.io.CloseableKt.closeFinally runs with the failure before it is rethrown, so an exception from
                    // the listener is not swallowed.
                    try {
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(body, error);
                    }
                }
                // Reached only on success, so kotlin.io.CloseableKt.closeFinally gets null here.
                kotlin.io.CloseableKt.closeFinally(body, null);
            } else {
                okhttp3.ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        String errorString = errorBody.string();
                        // new JSONObject throws JSONException for text that is not a JSON object,
                        // such as an HTML error page. That exception goes through closeFinally and
                        // out of emit instead of reaching onSdkError.
                        JSONObject jsonObject = new JSONObject(errorString);
                        // Prefer the first e-mail validation error, then a plain "message".
                        if (jsonObject.has("errors")) {
                            // For {"errors":{"email":["taken"]}} the listener gets
                            // CustomException("taken"). An "errors" object without "email" gives
                            // UnknownException even if a "message" key is also present, because
                            // "errors" is checked first. If "errors" is not an object,
                            // getJSONObject throws.
                            JSONObject errorsObject = jsonObject.getJSONObject("errors");
                            if (errorsObject.has("email")) {
                                JSONArray emailArray = errorsObject.getJSONArray("email");
                                if (emailArray.length() > 0) {
                                    // Only index 0 is used; any further messages in the array are
                                    // dropped.
                                    String errorMessage = emailArray.getString(0);
                                    listener.onSdkError(new CustomException(errorMessage));
                                } else {
                                    // An empty email array, such as {"errors":{"email":[]}}, falls
                                    // back to UnknownException.
                                    listener.onSdkError(new UnknownException());
                                }
                            } else {
                                listener.onSdkError(new UnknownException());
                            }
                        } else if (jsonObject.has("message")) {
                            // For {"message":"Bad request"} the listener gets CustomException("Bad
                            // request").
                            String message = jsonObject.getString("message");
                            listener.onSdkError(new CustomException(message));
                        } else {
                            listener.onSdkError(new UnknownException());
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            // The errorBody is closed before the failure propagates, so a parse
                            // error does not leave it open.
                            kotlin.io.CloseableKt.closeFinally(errorBody, error);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(errorBody, null);
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T lets checked throwables escape without a throws clause. The RuntimeException
     * return type exists only for the throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
