/*
 * Turns one response into a list of OpenSubtitleItem for a ResultListener. The body is read as a
 * JSON array with Gson, an error body becomes an API exception, and a response with neither is
 * reported through SdkErrors as "Null response from API". The handled flag ties these together:
 * only the two branches that made a callback set it.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import app.api.endpoints.ApiEndpoints;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class SubtitleListCollector implements FlowCollector {

    public final ResultListener callback;

    /**
     * The scope argument is not kept.
     */
    public SubtitleListCollector(CoroutineScope coroutineScope, ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response openSubtitlesResponse = (Response) value;
        // Stays null when neither a body nor an error body was handled.
        Unit handled = null;
        ResponseBody bodyCache = (ResponseBody) openSubtitlesResponse.body();

        if (bodyCache != null) {
            try {
                String json = bodyCache.string();

                try {
                    Gson gson = new Gson();
                    // The array is turned into a List before delivery; a body of "[]" yields an
                    // empty list.
                    OpenSubtitleItem[] snapshot = gson.fromJson(json, OpenSubtitleItem[].class);
                    this.callback.onSdkResponse(kotlin.collections.ArraysKt.toList(snapshot));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    // A body Gson cannot map, such as a JSON object instead of an array, is
                    // delivered as an empty list rather than as an error.
                    this.callback.onSdkResponse(CollectionsKt.emptyList());
                }
                handled = Unit.INSTANCE;
            } catch (Throwable e) {
                CloseableKt.closeFinally(bodyCache, e);
                throw sneakyThrow(e);
            }
            CloseableKt.closeFinally(bodyCache, null);
        } else {
            ResponseBody errorBody = openSubtitlesResponse.errorBody();

            if (errorBody != null) {
                try {
                    this.callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                    // handled is set only after onSdkError returns. A throwing listener therefore
                    // skips the flag, and its exception leaves emit once the error body is closed.
                    handled = Unit.INSTANCE;
                } catch (Throwable e) {
                    CloseableKt.closeFinally(errorBody, e);
                    throw sneakyThrow(e);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }
        if (handled == null) {
            SdkErrors.reportError("Null response from API", this.callback);
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
