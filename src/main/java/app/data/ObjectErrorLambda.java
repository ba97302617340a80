/*
 * Passes a throwable on to a DataListener's onSdkError. invoke copies it into a new instance and
 * runs invokeSuspend on that instance at once, without suspending.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ObjectErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final DataListener callback;


    public ObjectErrorLambda(DataListener dataListener, Continuation continuation) {
        super(3, continuation);
        this.callback = dataListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // A new instance per call keeps each error with its own continuation and leaves this one's
        // error field untouched. A second argument that is not a Throwable fails the cast here.
        ObjectErrorLambda errorLambda = new ObjectErrorLambda(this.callback, (Continuation) continuation);
        errorLambda.error = (Throwable) t;
        return errorLambda.invokeSuspend(Unit.INSTANCE);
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
