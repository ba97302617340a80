/*
 * Turns a failure caught in a coroutine flow into a ResultListener callback. invoke receives the
 * receiver, the Throwable and the caller's continuation, makes a fresh copy holding that
 * Throwable, and runs its body straight away; the body calls onSdkError and returns Unit with no
 * suspension point.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

// Forwards the flow's failure to the listener.
public final class AltErrorRelayLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultListener $listener;

    public AltErrorRelayLambda(ResultListener listener, Continuation continuation) {
        super(3, continuation);
        this.$listener = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A new instance per call keeps each failure and continuation separate; p1 is not used.
        AltErrorRelayLambda lambda = new AltErrorRelayLambda(this.$listener, (Continuation) p3);
        lambda.error = (Throwable) p2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        this.$listener.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
