package app.data;

import kotlin.coroutines.Continuation;

import callbacks.DataListener;
import core.Done;
import core.Results;
import coroutines.SuspendTask;
import functions.TriFunction;
import intrinsics.SuspendState;

/**
 * Flow catch handler taking (collector, throwable, continuation). It passes the caught throwable
 * to a DataListener.
 */
public final class SdkErrorForwarder extends SuspendTask implements TriFunction {
    public final DataListener callback;
    public Throwable error;

    public SdkErrorForwarder(DataListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        // Each call gets a fresh instance, so the error field is never shared between calls.
        SdkErrorForwarder errorForwarder = new SdkErrorForwarder(callback, (Continuation) continuation);
        errorForwarder.error = t;
        return errorForwarder.invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The return value is ignored; this body never suspends.
        SuspendState.coroutineSuspended();
        // Rethrows if resumed with a failure, before the callback runs.
        Results.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Done.INSTANCE;
    }
}
