package app.data;

import kotlin.coroutines.Continuation;

import callbacks.ResultListener;
import core.Done;
import core.Results;
import coroutines.SuspendTask;
import functions.TriFunction;
import intrinsics.SuspendState;

/**
 * Flow catch handler taking (collector, throwable, continuation). It forwards the throwable to a
 * ResultListener.
 */
public final class SdkErrorHandler extends SuspendTask implements TriFunction {
    public final ResultListener callback;
    public Throwable error;

    public SdkErrorHandler(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.callback = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        // A new instance per call, so the stored error belongs to that call only.
        SdkErrorHandler handler = new SdkErrorHandler(callback, (Continuation) continuation);
        handler.error = t;
        return handler.invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The return value is not used; this body runs to completion.
        SuspendState.coroutineSuspended();
        // Rethrows a failed resume before onSdkError is called.
        Results.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Done.INSTANCE;
    }
}
