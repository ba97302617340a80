/*
 * Forwards a caught Throwable to a ResultListener's onSdkError. invoke receives a collector, the
 * throwable and a continuation, makes a fresh instance bound to that continuation with the same
 * listener, records the throwable and runs invokeSuspend in place, so the listener is notified
 * synchronously.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.coroutines.Continuation;

public final class ResultErrorForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultListener listener;

    public ResultErrorForwarder(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        Throwable throwable = (Throwable) error;
        // A new instance for each error keeps earlier failures from being overwritten in a shared
        // field.
        ResultErrorForwarder forwarder = new ResultErrorForwarder(listener, (Continuation) continuation);
        forwarder.error = throwable;
        return forwarder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This throws only when resumed with a failed Result. invoke passes Unit, so the listener
        // is notified on that path.
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        listener.onSdkError(error);
        return kotlin.Unit.INSTANCE;
    }
}
