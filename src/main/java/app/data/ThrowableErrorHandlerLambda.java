/*
 * invoke receives the collector, the caught throwable and a continuation, creates a new handler
 * storing that throwable and runs its body immediately. The body reports the throwable to the
 * DataListener's onSdkError and completes with Unit. Since nothing is emitted to the collector,
 * the flow finishes without a replacement value.
 */
package app.data;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

/**
 * Flow error handler that passes the caught throwable to a DataListener.
 */
public final class ThrowableErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned by invoke before the body runs; an instance used without that assignment reports
     * null.
     */
    public Throwable error;
    public final DataListener callback;
    public ThrowableErrorHandlerLambda(DataListener listCollector, Continuation continuation) {
        super(3, continuation);
        this.callback = listCollector;
    }

    public final Object invoke(Object collector, Object cause, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        // A separate instance per call keeps the throwable of one failure apart from another's.
        ThrowableErrorHandlerLambda handler = new ThrowableErrorHandlerLambda(callback, continuation);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only for a failed resume; invoke passes Unit.
        ResultKt.throwOnFailure(result);
        this.callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
