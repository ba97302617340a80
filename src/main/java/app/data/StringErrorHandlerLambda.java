/*
 * Error handler for a flow of string results. invoke takes the collector, the caught throwable and
 * a continuation, makes a new handler holding that throwable and runs it straight away. The
 * handler reports the throwable to the ResultListener's onSdkError and finishes with Unit. Nothing
 * is emitted to the collector, so no value follows the error.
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

public final class StringErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in by invoke before invokeSuspend; the constructor leaves it null.
     */
    public Throwable error;
    public final ResultListener callback;
    public StringErrorHandlerLambda(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }
    public final Object invoke(Object collector, Object cause, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        StringErrorHandlerLambda handler = new StringErrorHandlerLambda(callback, continuation);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failed resume result throws here; invoke passes Unit.
        ResultKt.throwOnFailure(result);
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
