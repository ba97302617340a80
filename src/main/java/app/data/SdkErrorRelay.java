package app.data;

import kotlin.coroutines.Continuation;

import callbacks.DataListener;
import core.Done;
import core.Results;
import coroutines.SuspendTask;
import functions.TriFunction;
import intrinsics.SuspendState;

/**
 * Catch handler for a flow: the throwable it receives goes unchanged to onSdkError on a
 * DataListener.
 */
public final class SdkErrorRelay extends SuspendTask implements TriFunction {
    public final DataListener callback;
    public Throwable error;

    public SdkErrorRelay(DataListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        // A new instance per call keeps one call's error from leaking into another.
        SdkErrorRelay relay = new SdkErrorRelay(callback, (Continuation) continuation);
        relay.error = t;
        return relay.invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This step finishes without suspending, so the suspended marker is unused.
        SuspendState.coroutineSuspended();
        // A failed resume rethrows here instead of reaching the callback.
        Results.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Done.INSTANCE;
    }
}
