/*
 * Reports a throwable to a DataListener through onSdkError. It takes the three arguments of a
 * suspending lambda: a collector that goes unused, the throwable and the continuation.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ObjectErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final DataListener callback;


    public ObjectErrorHandler(DataListener dataListener, Continuation continuation) {
        super(3, continuation);
        this.callback = dataListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        ObjectErrorHandler errorHandler = new ObjectErrorHandler(this.callback, (Continuation) continuation);
        errorHandler.error = (Throwable) t;
        return errorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Given Unit, throwOnFailure does nothing; it rethrows only when handed a failed Result.
        // The marker fetched on the line before is not used.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;

        this.callback.onSdkError(th);

        return Unit.INSTANCE;
    }

}
