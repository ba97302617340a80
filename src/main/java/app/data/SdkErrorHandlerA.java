/*
 * A three-argument suspend lambda that forwards a Throwable to a ResultListener. invoke receives a
 * collector, an error and a continuation. It builds a new handler with the error and runs
 * invokeSuspend right away, which calls onSdkError and returns Unit. The collector argument is not
 * read.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorHandlerA extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final ResultListener sdkCallback;

    public SdkErrorHandlerA(ResultListener sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume value holds a failure; invoke passes Unit.INSTANCE, which never
        // does.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        sdkCallback.onSdkError(error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A fresh instance per call keeps each error in its own field.
        SdkErrorHandlerA handler = new SdkErrorHandlerA(sdkCallback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
