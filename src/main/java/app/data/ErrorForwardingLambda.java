/*
 * Serves as the error handler of a flow. invoke receives the collector and the throwable, stores
 * the throwable in a new instance tied to the given continuation, and runs invokeSuspend.
 * invokeSuspend hands the error to the ResultListener's onSdkError without suspending.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorForwardingLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;
    public final ResultListener callback;

    public ErrorForwardingLambda(ResultListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Each failure gets its own instance because error is a mutable field.
        ErrorForwardingLambda lambda = new ErrorForwardingLambda(this.callback, (Continuation) continuation);
        lambda.error = (Throwable) throwable;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit here, so throwOnFailure never throws on this path.
        ResultKt.throwOnFailure(result);
        Throwable it = this.error;
        this.callback.onSdkError(it);
        return Unit.INSTANCE;
    }
}
