/*
 * A flow catch handler that reports failures to a DataListener. invoke binds the incoming
 * throwable to a new instance for the supplied continuation and runs invokeSuspend. invokeSuspend
 * calls onSdkError with it and returns Unit immediately.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorSignalLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;
    public final DataListener callback;

    public ErrorSignalLambda(DataListener callback, Continuation completion) {
        super(3, completion);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Building a new instance keeps the throwable of one failure from mixing with another in
        // the shared error field.
        ErrorSignalLambda lambda = new ErrorSignalLambda(this.callback, (Continuation) continuation);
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
