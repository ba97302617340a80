/*
 * Error handler for a flow of Responses that passes the thrown cause to a ResultListener's
 * onSdkError and returns Unit without emitting anything.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow catch handler that reports the failure to the callback.
 */
public final class ErrorDispatchLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultListener callback;

    public ErrorDispatchLambda(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * Each failure gets its own copy holding the cause, so this instance's error field stays
     * unset; the collector argument is cast but plays no part in reporting.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        FlowCollector<Response> flowCollector = (FlowCollector<Response>) collector;
        Throwable e = (Throwable) cause;
        Continuation cont = (Continuation) continuation;
        ErrorDispatchLambda copy = new ErrorDispatchLambda(callback, cont);
        copy.error = e;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The block never suspends, so it returns Unit instead of the suspension marker.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure result, that failure is rethrown and onSdkError is not called.
        ResultKt.throwOnFailure(result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
