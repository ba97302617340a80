/*
 * Relays the throwable passed to invoke to a ResultListener's onSdkError and finishes
 * synchronously with Unit; the collector argument is ignored.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringErrorRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final ResultListener callback;

    public StringErrorRelay(ResultListener resultListener, Continuation continuation) {
        super(3, continuation);
        this.callback = resultListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // Each call gets its own instance tied to the given continuation, so the error field of
        // this instance is never written.
        StringErrorRelay errorRelay = new StringErrorRelay(this.callback, (Continuation) continuation);
        errorRelay.error = (Throwable) t;
        return errorRelay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows only a failed Result, so with Unit control passes straight on to
        // the callback.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
