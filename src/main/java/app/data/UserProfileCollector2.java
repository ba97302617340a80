/*
 * Flow collector for user-profile responses. A success body is read as text, parsed by Gson into
 * UserProfileModel and passed to the ResultListener, while a non-null error body is converted by
 * ApiEndpoints.toApiException and reported. Any exception from parsing or from the listener's
 * onSdkResponse is caught and reported as a new Throwable carrying only its localized message.
 * Each body handled is closed via CloseableKt.closeFinally, and throwables escaping emit are
 * rethrown unwrapped through sneakyThrow.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.io.Closeable;

import app.api.endpoints.ApiEndpoints;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

public final class UserProfileCollector2 implements FlowCollector {
    public final ResultListener callback;
    public UserProfileCollector2(ResultListener resultCollector) { this.callback = resultCollector; }
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response networkResponse = (Response) value;
            ResponseBody responseBody = (ResponseBody) networkResponse.body();
            if (responseBody != null) {
                ResultListener setter = callback;
                Closeable closeable = responseBody;
                Throwable cause = null;
                try {
                    // Read outside the parse try, so an IOException from reading skips the parse
                    // handler and leaves emit after the body is closed.
                    String body = responseBody.string();
                    try {
                        // Gson returns null for an empty body; the check below then throws, so an
                        // empty body ends up as onSdkError rather than a null profile.
                        Object fromJson = new Gson().fromJson(body, UserProfileModel.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                        UserProfileModel userProfileModel = (UserProfileModel) fromJson;
                        setter.onSdkResponse(userProfileModel);
                    } catch (Exception e) {
                        // The handler also catches exceptions thrown by onSdkResponse, so a
                        // failing listener then gets onSdkError too. The message may be null, and
                        // the stack trace and cause are dropped.
                        String localizedMessage = e.getLocalizedMessage();
                        setter.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                    Unit unit = Unit.INSTANCE;

                } catch (Throwable thrown) {
                        // Reached by read failures, Errors and anything onSdkError throws;
                        // recorded so closeFinally keeps it as the primary failure.
                        cause = thrown;
                        throw cause;
                } finally {
                        CloseableKt.closeFinally(closeable, cause);
                }
            } else {
                ResultListener listener = callback;
                ResponseBody error = networkResponse.errorBody();
                // Reached only when body() is null; if errorBody is null as well, no callback is
                // made.
                if (error != null) {
                    Closeable errorCloseable = error;
                    Throwable errorCause = null;
                    try {
                        Intrinsics.checkNotNull(error);
                        listener.onSdkError(ApiEndpoints.toApiException(error));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        errorCause = thrown;
                        throw errorCause;
                    } finally {
                        CloseableKt.closeFinally(errorCloseable, errorCause);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
