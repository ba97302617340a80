/*
 * Passes a throwable on to a ResultListener's onSdkError. invoke stores it in a new instance and
 * runs invokeSuspend there directly, so the call returns Unit without suspending.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public final ResultListener callback;

    public StringErrorLambda(ResultListener resultListener, Continuation continuation) {
        super(3, continuation);
        this.callback = resultListener;
    }

    @Override
    public final Object invoke(Object collector, Object t, Object continuation) {
        // The second argument must be a Throwable or null, or the cast fails. Because a new
        // instance is used, this one's error field stays unset.
        StringErrorLambda errorLambda = new StringErrorLambda(this.callback, (Continuation) continuation);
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
