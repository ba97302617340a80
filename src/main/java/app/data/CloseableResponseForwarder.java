/*
 * Coroutine body that reads a Retrofit response body as a string, hands it to an SdkCallback and
 * then closes the body. create copies the captured response and callback into a new instance bound
 * to the given continuation. invoke builds that instance and runs invokeSuspend directly, so the
 * read happens in whatever scope starts it. A missing body is passed on as null rather than as an
 * error.
 */
package app.data;

import java.io.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.ResponseBody;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import retrofit2.Response;

public final class CloseableResponseForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final SdkCallback callback;

    public CloseableResponseForwarder(Response response, SdkCallback callback, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseableResponseForwarder(this.response, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CloseableResponseForwarder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried in the resume value before the body is touched.
        ResultKt.throwOnFailure($result);
        Closeable closeable = (Closeable) response.body();
        SdkCallback sdkCallback = callback;
        Unit unit;
        try {
            ResponseBody body = (ResponseBody) closeable;
            sdkCallback.onSdkResponse(body != null ? body.string() : null);
            unit = Unit.INSTANCE;
        } catch (Throwable error) {
            // If reading or the callback fails, the body is closed with that failure kept as the
            // main exception, and the failure is rethrown; on success, closeFinally with null just
            // closes the body.
            CloseableKt.closeFinally(closeable, error);
            throw sneakyThrow(error);
        }
        CloseableKt.closeFinally(closeable, null);
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
