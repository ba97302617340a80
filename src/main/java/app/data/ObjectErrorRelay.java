/*
 * Relays the throwable given to invoke to a DataListener's onSdkError, ignoring the collector
 * argument and finishing synchronously with Unit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ObjectErrorRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final DataListener callback;

    public ObjectErrorRelay(DataListener dataListener, Continuation continuation) {
        super(3, continuation);
        this.callback = dataListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // The error lives in a fresh instance bound to the passed continuation, so separate calls
        // on this instance neither share nor overwrite it.
        ObjectErrorRelay errorRelay = new ObjectErrorRelay(this.callback, (Continuation) continuation);
        errorRelay.error = (Throwable) t;
        return errorRelay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Nothing here checks the throwable, so a null value is passed through unchanged.
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
