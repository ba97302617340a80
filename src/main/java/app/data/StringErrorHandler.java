/*
 * Reports a throwable to a ResultListener through onSdkError. It takes the three arguments of a
 * suspending lambda: an unused collector, the throwable and the continuation.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final ResultListener callback;


    public StringErrorHandler(ResultListener resultListener, Continuation continuation) {
        super(3, continuation);
        this.callback = resultListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        StringErrorHandler errorHandler = new StringErrorHandler(this.callback, (Continuation) continuation);
        errorHandler.error = (Throwable) t;
        return errorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Called with Unit, throwOnFailure has nothing to rethrow. The suspension marker fetched
        // just before is discarded, because this body never suspends.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;

        this.callback.onSdkError(th);

        return Unit.INSTANCE;
    }

}
