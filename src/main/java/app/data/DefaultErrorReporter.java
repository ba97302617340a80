/*
 * Coroutine lambda taking a collector, a cause and a continuation, which hands the cause to a
 * ResultListener's onSdkError. invoke copies the listener into a new instance tied to the supplied
 * continuation, sets error and calls invokeSuspend directly. invokeSuspend has no suspension point
 * and always returns Unit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DefaultErrorReporter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultListener callback;

    public DefaultErrorReporter(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        Throwable error = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        DefaultErrorReporter reporter = new DefaultErrorReporter(callback, continuation);
        reporter.error = error;
        return reporter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in as the resume value is rethrown here, before the listener
        // sees anything.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
