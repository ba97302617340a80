/*
 * Flow catch action that reports a failure to a ResultListener through onSdkError. invoke takes
 * the collector, the Throwable and a continuation. It builds a new instance for that continuation
 * with the same listener and the Throwable, then runs its body without suspending.
 */
package app.data;

import kotlin.coroutines.Continuation;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SdkErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultListener callback;
    /**
     * Written by invoke on the new instance before invokeSuspend reads it; the constructor leaves
     * it null.
     */
    public Throwable error;

    public SdkErrorHandler(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        SdkErrorHandler handler = new SdkErrorHandler(callback, (Continuation) continuation);
        handler.error = t;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
