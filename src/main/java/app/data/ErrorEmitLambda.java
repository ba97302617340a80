/*
 * Coroutine block that reports a new Throwable, with no message or cause, to the stored
 * SdkCallback's onSdkError and then completes with Unit. create binds a copy carrying the same
 * callback to a given continuation. invoke builds that copy and runs its body at once, so the
 * callback is made in the thread calling invoke, before it returns.
 */
package app.data;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

public final class ErrorEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;
    public ErrorEmitLambda(SdkCallback dnsSdkListener, Continuation continuation) {
        super(2, continuation);
        this.callback = dnsSdkListener;
    }
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorEmitLambda(this.callback, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ErrorEmitLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if resumed with a failed result; invoke passes Unit, so its own path doesn't
        // throw here.
        ResultKt.throwOnFailure(result);
        this.callback.onSdkError(new Throwable());
        return Unit.INSTANCE;
    }
}
