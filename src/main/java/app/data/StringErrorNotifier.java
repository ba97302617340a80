/*
 * Notifies a ResultListener of a caught throwable through onSdkError, in the form of a
 * three-argument suspending lambda whose collector argument goes unused.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringErrorNotifier extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final ResultListener callback;


    public StringErrorNotifier(ResultListener resultListener, Continuation continuation) {
        super(3, continuation);
        this.callback = resultListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // A fresh instance bound to the caller's continuation carries the error, so separate calls
        // never share the field.
        StringErrorNotifier errorNotifier = new StringErrorNotifier(this.callback, (Continuation) continuation);
        errorNotifier.error = (Throwable) t;
        return errorNotifier.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;

        // Whatever throwable was stored, null included, reaches the listener unchanged.
        this.callback.onSdkError(th);

        return Unit.INSTANCE;
    }

}
