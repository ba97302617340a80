/*
 * Turns each Retrofit Response emitted by a flow into a call on an SdkCallback carrying a
 * user-code check result. emit hands the response to handleResponse. handleResponse reads the
 * success body, or the error body when there is none, as a string. It parses that string with Gson
 * as CheckUserCodeAssociated and falls back to CheckUserCodeAssociatedError when that parse raises
 * JsonSyntaxException. Parse failures go to onSdkError, while failures reading a body are rethrown
 * unchanged after the body is closed.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated;
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

public final class CheckUserCodeCollector implements FlowCollector {
    public final SdkCallback callback;

    public CheckUserCodeCollector(CoroutineScope scope, SdkCallback callback) {
        this.callback = callback;
    }

    /**
     * The emitted value must be a Retrofit Response or the cast throws ClassCastException;
     * handling runs to completion without suspending.
     */
    public Object emit(Object value, Continuation continuation) {
        return this.handleResponse((Response) value);
    }

    /**
     * Process peringkat atas yang melakukan dispatch baik ke success body,
     * atau ke error body, lalu fallback ke handler parsing khusus untuk
     * CheckUserCodeAssociatedError.
     */
    public final Unit handleResponse(Response value) {
        try {
            Response result = value;
            // Retrofit leaves body() null for unsuccessful statuses, so the else branch below
            // handles error responses through errorBody().
            ResponseBody body = (ResponseBody) result.body();
            if (body != null) {
                final SdkCallback callback = this.callback;
                try {
                    // Reads the whole body into memory; an IOException here skips both parse
                    // handlers and reaches the outer catch, which closes the body and rethrows
                    // without calling the callback.
                    String stringOrNull = body.string();
                    String json = stringOrNull;

                    try {
                        Gson gson = new Gson();
                        // Convert JSON to Java object
                        Object parsedResponse = gson.fromJson(json, CheckUserCodeAssociated.class);
                        // Gson yields null for an empty body; this check then throws
                        // NullPointerException, which is not a JsonSyntaxException, so it lands in
                        // the generic handler and is reported as "Error parsing response: ...".
                        Intrinsics.checkNotNullExpressionValue(parsedResponse, "fromJson(...)");
                        callback.onSdkResponse((CheckUserCodeAssociated)parsedResponse);
                    }catch (JsonSyntaxException e) {
                        // Jika parsing gagal, coba parse sebagai CheckUserCodeAssociatedError
                        try {
                            // Reached on malformed JSON or a value whose type does not fit
                            // CheckUserCodeAssociated; on success the error model is delivered
                            // through onSdkResponse, not onSdkError.
                            CheckUserCodeAssociatedError errorResponse = new Gson()
                                    .fromJson(json, CheckUserCodeAssociatedError.class);
                            callback.onSdkResponse(errorResponse);
                        } catch (Exception e1) {
                            // Both parses failed, and only the second failure's message reaches
                            // the callback.
                            callback.onSdkError(
                              new Throwable("Error parsing response: " + e1.getLocalizedMessage())
                            );
                        }
                    }catch (Exception e) {
                        // Fallback jika parsing JSON gagal
                        e.getLocalizedMessage();
                        Throwable error =  new Throwable( "Error parsing response: " + e.getLocalizedMessage());
                        callback.onSdkError(error);
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable ex) {
                    // close the body while keeping the original failure
                    try {
                        // Rethrowing inside try/finally closes the body on every failure path;
                        // closeFinally adds any close failure to ex as a suppressed exception.
                        throw ex;
                    } finally {
                        CloseableKt.closeFinally(body, ex);
                    }
                }
                CloseableKt.closeFinally(body, (Throwable) null);
            } else {
                SdkCallback callback = this.callback;
                // An error status still runs the same two-step parse, so it can end in
                // onSdkResponse rather than onSdkError.
                ResponseBody errorBody = result.errorBody();
                // When both body and error body are null, no callback method is called for this
                // response.
                if (errorBody != null) {
                    try {
                        String stringOrNull = errorBody.string();
                        String json = stringOrNull;

                        try {
                            Gson gson = new Gson();
                            // json to object
                            Object parsedResponse = gson.fromJson(json, CheckUserCodeAssociated.class);
                            Intrinsics.checkNotNullExpressionValue(parsedResponse, "fromJson(...)");
                            callback.onSdkResponse((CheckUserCodeAssociated)parsedResponse);
                        }catch (JsonSyntaxException e) {
                            // Jika parsing gagal, coba parse sebagai CheckUserCodeAssociatedError
                            try {
                                CheckUserCodeAssociatedError errorResponse = new Gson()
                                        .fromJson(json, CheckUserCodeAssociatedError.class);
                                callback.onSdkResponse(errorResponse);
                            } catch (Exception e1) {
                                callback.onSdkError(
                                        new Throwable("Error parsing response: " + e1.getLocalizedMessage())
                                );
                            }
                        }catch (Exception e) {
                            // If Gson parsing fails
                            e.getLocalizedMessage();
                            Throwable error =  new Throwable( "Error parsing response: " + e.getLocalizedMessage());
                            callback.onSdkError(error);
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable ex) {
                        try {
                            throw ex;
                        } finally {
                            CloseableKt.closeFinally(errorBody, ex);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, (Throwable) null);
                }
            }
            return Unit.INSTANCE;

        } catch (Throwable throwable) {
            // Passes any caught Throwable on unchanged, checked ones included; the throw keyword
            // lets the compiler see that the method ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast lets a checked exception
     * escape without a throws clause; the return type exists only for the caller's throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
