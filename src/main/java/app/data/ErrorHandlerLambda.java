/*
 * Relays a failure caught in a coroutine flow to a plain Kotlin Function1. invoke ignores its
 * first argument, builds a fresh copy carrying the Throwable from the second and the continuation
 * from the third, and runs it at once; the body passes the Throwable to the handler, drops the
 * handler's return value and yields Unit.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Forwards the flow's failure to the error callback.
public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final Function1 $handler;

    public ErrorHandlerLambda(Function1 handler, Continuation continuation) {
        super(3, continuation);
        this.$handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ErrorHandlerLambda lambda = new ErrorHandlerLambda(this.$handler, (Continuation) p3);
        lambda.error = (Throwable) p2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        this.$handler.invoke(this.error);
        return Unit.INSTANCE;
    }
}
