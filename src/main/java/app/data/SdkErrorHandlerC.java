/*
 * A three-argument suspend lambda that reports a Throwable to a ResultListener. invoke takes a
 * collector, an error and a continuation. It makes a new handler holding the error and runs
 * invokeSuspend immediately, which calls onSdkError and returns Unit. The collector argument goes
 * unread.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorHandlerC extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final ResultListener sdkCallback;

    public SdkErrorHandlerC(ResultListener sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value; invoke passes Unit.INSTANCE, so execution continues to
        // the callback.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Creating a new handler each time keeps errors from overwriting one another.
        SdkErrorHandlerC handler = new SdkErrorHandlerC(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
