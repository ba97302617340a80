/*
 * Parses each emitted Retrofit Response into a UserProfileModel for a ResultListener. A body is
 * read as text and parsed with Gson. The model goes to onSdkResponse, and any parse failure goes
 * to onSdkError with the exception's localized message. Without a body, the error body becomes an
 * ApiEndpoints.toApiException result. With neither, SdkErrors.reportError is called. Each body is
 * closed after use.
 */
package app.data;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UserProfileCollector implements FlowCollector {
    public final ResultListener responseCallback;

    public UserProfileCollector(CoroutineScope scope, ResultListener callback) {
        this.responseCallback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        ResponseBody body = (ResponseBody) response.body();
        Unit delivered = null;
        if (body != null) {
            ResultListener callback = responseCallback;
            try {
                String json = body.string();
                try {
                    Gson gson = new Gson();
                    Object parsed = gson.fromJson(json, UserProfileModel.class);
                    // Gson returns null for empty text, so this check throws in that case, and the
                    // catch below reports it as an error instead of delivering null.
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    callback.onSdkResponse((UserProfileModel) parsed);
                } catch (Exception error) {
                    error.getLocalizedMessage();
                    callback.onSdkError(new Throwable(error.getLocalizedMessage()));
                }
                // Reached after either the model or the parse error has been delivered, so the
                // fallback report at the end is skipped.
                delivered = Unit.INSTANCE;
            } catch (Throwable error) {
                // A failure from reading the body or from the callback closes the body, stays the
                // main exception, and is rethrown as is.
                CloseableKt.closeFinally(body, error);
                throw sneakyThrow(error);
            }
            CloseableKt.closeFinally(body, null);
        } else {
            ResultListener callback = responseCallback;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    delivered = Unit.INSTANCE;
                } catch (Throwable error) {
                    CloseableKt.closeFinally(errorBody, error);
                    throw sneakyThrow(error);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }

        if (delivered == null) {
            SdkErrors.reportError("Null response from API", responseCallback);
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
