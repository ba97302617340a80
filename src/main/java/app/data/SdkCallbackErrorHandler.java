/*
 * A three-argument suspend lambda that delivers a Throwable to an SdkCallback. invoke takes a
 * collector, an error and a continuation. It creates a fresh handler holding the error and
 * immediately runs invokeSuspend, which calls onSdkError and returns Unit. The collector argument
 * is never read.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkCallbackErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final SdkCallback sdkCallback;

    public SdkCallbackErrorHandler(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the resume value is a failure; invoke always passes Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each call gets its own instance, so concurrent errors never share the error field.
        SdkCallbackErrorHandler handler = new SdkCallbackErrorHandler(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
