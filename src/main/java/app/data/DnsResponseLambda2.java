/*
 * A coroutine block that reads the body of an already received retrofit2.Response and delivers it,
 * together with the DnsInfoModel captured at construction, through onSdkResponseWithDns. create
 * copies the three captured values into a new instance bound to the supplied continuation, and
 * invoke runs that copy immediately. The body is closed through kotlin.io.CloseableKt.closeFinally
 * whether delivery succeeds or throws, and a failure then leaves invokeSuspend unchecked via
 * sneakyThrow.
 */
package app.data;

import java.io.Closeable;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DnsResponseLambda2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its body must be an okhttp3.ResponseBody or null, because invokeSuspend casts it to
     * Closeable and then to ResponseBody.
     */
    public final retrofit2.Response response;
    public final SdkCallback listener;
    /**
     * Handed to the listener unchanged next to the body text.
     */
    public final DnsInfoModel dns;

    public DnsResponseLambda2(retrofit2.Response response, SdkCallback listener, DnsInfoModel dns, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.listener = listener;
        this.dns = dns;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured response, listener and dns travel to the new instance; the value
        // argument is not stored.
        return new DnsResponseLambda2(response, listener, dns, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DnsResponseLambda2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            kotlin.ResultKt.throwOnFailure(result);
            Closeable closeable = (Closeable) this.response.body();
            kotlin.Unit unit;
            try {
                okhttp3.ResponseBody body = (okhttp3.ResponseBody) closeable;
                // A null body still produces a success callback with a null string rather than an
                // error. body.string() reads the whole stream, so the body can be read only once.
                listener.onSdkResponseWithDns(body != null ? body.string() : null, dns);
                unit = kotlin.Unit.INSTANCE;
            } catch (Throwable error) {
                try {
                    // kotlin.io.CloseableKt.closeFinally sees the error before it propagates.
                    throw error;
                } finally {
                    // closeFinally accepts a null closeable, so the path with no body is covered
                    // as well.
                    kotlin.io.CloseableKt.closeFinally(closeable, error);
                }
            }
            // Reached only after a normal return, so no cause is passed.
            kotlin.io.CloseableKt.closeFinally(closeable, null);
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets a checked throwable escape without a throws clause. The declared return type exists
     * only so callers can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
