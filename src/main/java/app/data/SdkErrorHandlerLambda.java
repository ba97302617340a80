/*
 * Given the collector, the caught throwable and a continuation, invoke builds a fresh handler
 * holding the throwable and runs its body at once. The body passes the throwable to the
 * ResultListener's onSdkError and completes with Unit. The collector is cast but nothing is
 * emitted to it, so the flow ends after the error without a fallback value.
 */
package app.data;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Flow error handler that reports the caught throwable to a ResultListener.
 */
public final class SdkErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance before its body runs; it stays null on an instance not
     * prepared by invoke.
     */
    public Throwable error;
    public final ResultListener callback;

    public SdkErrorHandlerLambda(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    public final Object invoke(Object collector, Object cause, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call keeps one failure's throwable from being shared with another
        // call.
        SdkErrorHandlerLambda handler = new SdkErrorHandlerLambda(callback, continuation);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
