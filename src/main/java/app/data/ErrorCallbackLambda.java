/*
 * A catch handler for a flow. When the flow fails, invoke gets the collector and the throwable and
 * copies the throwable into a new instance bound to the given continuation. invokeSuspend then
 * passes the stored error to the DataListener's onSdkError and finishes at once.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorCallbackLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final DataListener callback;

    public ErrorCallbackLambda(DataListener callback, Continuation completion) {
        super(3, completion);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // A fresh instance per call keeps each failure in its own mutable error field.
        ErrorCallbackLambda lambda = new ErrorCallbackLambda(this.callback, (Continuation) continuation);
        lambda.error = (Throwable) throwable;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Throwable it = this.error;
        this.callback.onSdkError(it);
        return Unit.INSTANCE;
    }

}
