package app.data;

import kotlin.coroutines.Continuation;

import callbacks.ResultListener;
import core.Done;
import core.Results;
import coroutines.SuspendTask;
import functions.TriFunction;
import intrinsics.SuspendState;

/**
 * Catch handler for a flow: passes whatever throwable it receives to onSdkError on a
 * ResultListener.
 */
public final class SdkErrorPropagator extends SuspendTask implements TriFunction {
    public final ResultListener callback;
    public Throwable error;

    public SdkErrorPropagator(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        // The error is stored on a new instance, not on this one.
        SdkErrorPropagator propagator = new SdkErrorPropagator(callback, (Continuation) continuation);
        propagator.error = t;
        return propagator.invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The suspended marker is ignored because nothing here suspends.
        SuspendState.coroutineSuspended();
        // A failure result is rethrown here, so the listener is not called.
        Results.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Done.INSTANCE;
    }
}
