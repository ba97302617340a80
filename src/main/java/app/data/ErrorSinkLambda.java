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
public final class ErrorSinkLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultListener callback;

    public ErrorSinkLambda(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * A new copy per failure holds the cause, so the error field of this instance is never set;
     * the continuation given here becomes the copy's continuation.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        FlowCollector<Response> flowCollector = (FlowCollector<Response>) collector;
        Throwable e = (Throwable) cause;
        Continuation cont = (Continuation) continuation;
        ErrorSinkLambda copy = new ErrorSinkLambda(callback, cont);
        copy.error = e;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No step suspends, so the suspension marker is ignored and Unit is the result.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown before the callback is reached.
        ResultKt.throwOnFailure(result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
