/*
 * A coroutine block that delivers a Throwable captured at construction to an SdkCallback's
 * onSdkError. create copies the error and listener into a new instance bound to the given
 * continuation, and invoke runs that instance at once, so the callback happens without suspending.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThrowableErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed on unchanged; the listener receives this same instance, not a wrapper.
     */
    public final Throwable error;
    public final SdkCallback listener;

    public ThrowableErrorLambda(SdkCallback listener, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used; only the captured error and listener move to the new
        // instance.
        Throwable error = this.error;
        return new ThrowableErrorLambda(listener, error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThrowableErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        error.getLocalizedMessage();
        // The listener is called directly from invokeSuspend; nothing here catches an exception it
        // throws.
        listener.onSdkError(error);
        return kotlin.Unit.INSTANCE;
    }
}
