/*
 * Passes a Throwable caught in a flow to onSdkError on a ResultListener. Each invoke call makes
 * its own instance with the listener and the continuation. The error is set only on that new
 * instance, just before its body runs.
 */
package app.data;

import kotlin.coroutines.Continuation;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SdkErrorPropagator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultListener callback;
    public Throwable error;

    public SdkErrorPropagator(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        SdkErrorPropagator propagator = new SdkErrorPropagator(callback, (Continuation) continuation);
        propagator.error = t;
        return propagator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the listener is called.
        ResultKt.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
