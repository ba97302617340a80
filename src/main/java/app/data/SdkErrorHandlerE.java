/*
 * A three-argument suspend lambda that hands a Throwable to an SdkCallback. invoke receives a
 * collector, an error and a continuation. It constructs a fresh handler with the error and runs
 * invokeSuspend directly, which calls onSdkError and returns Unit. The collector argument is not
 * read.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorHandlerE extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final SdkCallback sdkCallback;

    public SdkErrorHandlerE(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the resume value is a failure; the Unit.INSTANCE from invoke is not one.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // One instance per call means each error stays in its own field.
        SdkErrorHandlerE handler = new SdkErrorHandlerE(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
