/*
 * Error handler for a flow of Responses that hands the thrown cause to a Function1 and returns
 * Unit without emitting anything. Whatever the function returns is discarded.
 */
package app.data;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow catch handler that hands the failure to the given function.
 */
public final class FunctionErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final Function1 handler;

    public FunctionErrorLambda(Function1 handler, Continuation continuation) {
        super(3, continuation);
        this.handler = handler;
    }

    /**
     * Creates a fresh instance per failure carrying the same handler and the cause, leaving this
     * instance's error field unset.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        FlowCollector<Response> flowCollector = (FlowCollector<Response>) collector;
        Throwable e = (Throwable) cause;
        Continuation cont = (Continuation) continuation;
        FunctionErrorLambda copy = new FunctionErrorLambda(handler, cont);
        copy.error = e;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing suspends here, so the suspension marker is ignored and Unit is returned.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result given on resumption is rethrown and the handler is then not called.
        ResultKt.throwOnFailure(result);
        Throwable cause = this.error;
        handler.invoke(cause);
        return Unit.INSTANCE;
    }
}
