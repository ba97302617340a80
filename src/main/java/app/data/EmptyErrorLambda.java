/*
 * A coroutine block that reports a failure to an SdkCallback with a bare Throwable that has no
 * message or cause. create rebinds the captured listener to a new continuation, and invoke runs
 * that new instance immediately, so the callback fires in the caller's coroutine without
 * suspending.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback listener;

    public EmptyErrorLambda(SdkCallback listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the listener is carried over.
        return new EmptyErrorLambda(listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmptyErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // The listener gets no detail: getMessage on this Throwable returns null, and there is no
        // cause to inspect.
        listener.onSdkError(new Throwable());
        return kotlin.Unit.INSTANCE;
    }
}
