/*
 * Turns one response from a token request into a listener callback. A successful body is parsed as
 * JSON; its access_token is saved in PSPrefs when non-empty and then passed to the listener. An
 * error body becomes an exception from ApiEndpoints, with 401 handled separately. Each opened body
 * is closed through CloseableKt.closeFinally, so a read or report failure still closes it before
 * propagating out of emit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import app.api.endpoints.ApiEndpoints;

import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class AccessTokenCollector implements FlowCollector {

    public final ResultListener callback;


    public AccessTokenCollector(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response result = (Response) value;
        ResponseBody bodyCache = (ResponseBody) result.body();

        if (bodyCache != null) {
            try {
                String json = bodyCache.string();

                JSONObject tokenObj = new JSONObject(json);

                // optString falls back to "" when the key is absent, so {"access_token":"abc"}
                // yields "abc" and {} yields "". A body that is not JSON makes the constructor
                // throw, which closes the body and leaves emit.
                String accessToken = tokenObj.optString("access_token", "");
                if (accessToken != null && accessToken.length() != 0) {
                    PSPrefs prefs = PSPrefs.INSTANCE;
                    prefs.savePurpleMediaAccessToken(accessToken);
                }

                // The listener is called even for an empty token, so it can receive "" while
                // nothing was saved.
                callback.onSdkResponse(accessToken);
            } catch (Throwable e) {
                CloseableKt.closeFinally(bodyCache, e);
                throw sneakyThrow(e);
            }
            CloseableKt.closeFinally(bodyCache, null);
        } else {
            // With no success body, status 401 gets the unauthorized exception and every other
            // code gets the generic API exception. A null error body means no callback at all.
            if (result.code() == 401) {
                ResponseBody errorBody = result.errorBody();
                if (errorBody != null) {
                    try {
                        callback.onSdkError(ApiEndpoints.toUnauthorizedException(errorBody));
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(errorBody, e);
                        throw sneakyThrow(e);
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            } else {
                ResponseBody errorBody2 = result.errorBody();

                if (errorBody2 != null) {
                    try {
                        callback.onSdkError(ApiEndpoints.toApiException(errorBody2));
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(errorBody2, e);
                        throw sneakyThrow(e);
                    }
                    CloseableKt.closeFinally(errorBody2, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
