package app.data;

import java.io.Closeable;

import callbacks.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands the body string to the listener together with dns. The string is null
 * when there is no body.
 */
public final class DnsResponseLambda2 extends jw.q_2 implements Function2 {
    public final b60.w_2 response;
    public final SdkCallback listener;
    public final DnsInfoModel dns;

    public DnsResponseLambda2(b60.w_2 response, SdkCallback listener, DnsInfoModel dns, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.listener = listener;
        this.dns = dns;
    }

    /**
     * Builds a fresh instance per start, carrying over response, listener and dns. value is
     * ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DnsResponseLambda2(response, listener, dns, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DnsResponseLambda2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(vv.y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            iw.d_2.l();
            vv.l1_2.n(result);
            Closeable closeable = (Closeable) this.response.a();
            vv.y2_2 unit;
            try {
                e10.l0_2 body = (e10.l0_2) closeable;
                // A null body still reaches the listener, as a null string.
                listener.onSdkResponseWithDns(body != null ? body.E() : null, dns);
                unit = vv.y2_2.a;
            } catch (Throwable error) {
                try {
                    // pw.c_2.a sees the error before it propagates.
                    throw error;
                } finally {
                    pw.c_2.a(closeable, error);
                }
            }
            pw.c_2.a(closeable, null);
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
