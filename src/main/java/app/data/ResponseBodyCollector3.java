/*
 * Passes the raw text of a response body to the callback, or null when there is no body. The error
 * body is never read, so failed responses reach the callback as null as well.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseBodyCollector3 implements FlowCollector {

    public final SdkCallback callback;


    public ResponseBodyCollector3(SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ResponseBody bodyCache = (ResponseBody) ((Response) value).body();
        try {
            // closeFinally on a null body does nothing, so the no-body case needs no guard. If
            // string() or the callback throws, the body is closed and the throwable rethrown.
            callback.onSdkResponse(bodyCache != null ? bodyCache.string() : null);
        } catch (Throwable e) {
            CloseableKt.closeFinally(bodyCache, e);
            throw sneakyThrow(e);
        }
        CloseableKt.closeFinally(bodyCache, null);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
