/*
 * Hands the body of each emitted Response to an SdkCallback as an InputStream. The stream is
 * closed as soon as the callback returns. A response without a body is reported as "Null response
 * from API" without looking at the error body.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

/**
 * Hands the response body as a stream to the callback.
 */
public final class StreamResponseCollector implements FlowCollector {
    public final SdkCallback callback;

    public StreamResponseCollector(CoroutineScope scope, SdkCallback callback) {
        this.callback = callback;
    }

    public Object emit(Object value, Continuation continuation) {
        ResponseBody body = (ResponseBody) ((Response)value).body();
        Unit thisFinalUnit = null;
        if (body != null) {
            final SdkCallback callback = this.callback;
            // The stream is opened before the callback runs and is closed right after it returns,
            // so the callback must finish reading before it returns.
            InputStream stream = body.byteStream();
            try {
                callback.onSdkResponseInInputStream(stream);
                thisFinalUnit = Unit.INSTANCE;
            } catch (Throwable e) {
                // close the stream while keeping the original failure
                try {
                    throw e;
                } finally {
                    // The stream is closed before the failure propagates out of emit; a close
                    // failure is attached to e as suppressed.
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, (Throwable) null);
        }

        // Null only when there was no body, for example an unsuccessful status, since the body
        // branch either sets it or throws.
        if (thisFinalUnit == null) {
            this.callback.onSdkError(new Throwable("Null response from API"));
        }

        return Unit.INSTANCE;
    }
}
