/*
 * Hands a caught throwable to a ResultListener's onSdkError from suspending code. The collector
 * argument to invoke is ignored, and the body completes at once with Unit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringErrorForwarder2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final ResultListener callback;

    public StringErrorForwarder2(ResultListener resultListener, Continuation continuation) {
        super(3, continuation);
        this.callback = resultListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // A new instance per call keeps each throwable with its own continuation instead of
        // writing the error field of this shared instance.
        StringErrorForwarder2 errorForwarder = new StringErrorForwarder2(this.callback, (Continuation) continuation);
        errorForwarder.error = (Throwable) t;
        return errorForwarder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
