/*
 * A three-argument suspend lambda that forwards a Throwable to an SdkCallback. invoke receives a
 * collector, an error and a continuation. It builds a new handler with that error and runs
 * invokeSuspend immediately, which calls onSdkError and returns Unit. The collector argument is
 * not read.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorHandlerG extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final SdkCallback sdkCallback;

    public SdkErrorHandlerG(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws when the resume value carries a failure; invoke always passes Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A fresh instance for each call keeps concurrent errors from sharing the error field.
        SdkErrorHandlerG handler = new SdkErrorHandlerG(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
