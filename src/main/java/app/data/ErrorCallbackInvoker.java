/*
 * A three-argument suspend lambda that forwards a Throwable to a Kotlin function. invoke receives
 * a collector, an error and a continuation. It builds a fresh instance holding the error and runs
 * invokeSuspend at once, which passes the error to errorHandler and returns Unit. The collector
 * argument is never read.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ErrorCallbackInvoker extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final Function1 errorHandler;

    public ErrorCallbackInvoker(Function1 errorHandler, Continuation continuation) {
        super(3, continuation);
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure; invoke passes Unit.INSTANCE, so the call
        // continues.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        errorHandler.invoke(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance for each call keeps one error from overwriting another in the shared
        // error field.
        ErrorCallbackInvoker invoker = new ErrorCallbackInvoker(errorHandler, (Continuation) continuation);
        invoker.error = (Throwable) error;
        return invoker.invokeSuspend(Unit.INSTANCE);
    }
}
