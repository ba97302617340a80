/*
 * A three-argument suspend lambda that sends a Throwable to a DataListener. invoke receives a
 * collector, an error and a continuation. It creates a new handler storing the error and runs
 * invokeSuspend at once, which calls onSdkError and returns Unit. The collector argument is not
 * read.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorHandlerB extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final DataListener sdkCallback;

    public SdkErrorHandlerB(DataListener sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only if the resume value is a failure; invoke supplies Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A separate instance per call prevents two errors from sharing the error field.
        SdkErrorHandlerB handler = new SdkErrorHandlerB(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
