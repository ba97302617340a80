/*
 * Hands a caught throwable to a DataListener's onSdkError from suspending code. invoke receives a
 * collector, which it ignores, plus the throwable and a continuation, and runs the body straight
 * away. Nothing in it suspends, so Unit is returned directly.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ObjectErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final DataListener callback;


    public ObjectErrorForwarder(DataListener dataListener, Continuation continuation) {
        super(3, continuation);
        this.callback = dataListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // Each call builds its own instance tied to the caller's continuation, so the error field
        // of the shared instance is never written.
        ObjectErrorForwarder errorForwarder = new ObjectErrorForwarder(this.callback, (Continuation) continuation);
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
