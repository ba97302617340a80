/*
 * Coroutine body that reports one fixed Throwable to an SdkCallback through onSdkError. The
 * callback and error are both captured at construction.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that reports the given error to the callback.
 */
public final class ErrorReportLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;
    public final Throwable error;

    public ErrorReportLambda2(SdkCallback callback, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = error;
    }

    /**
     * Copies the captured callback and error into a new instance bound to the given continuation;
     * the scope is not kept.
     */
    public final Continuation create(Object scope, Continuation continuation) {
        return new ErrorReportLambda2(callback, error, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportLambda2)create((CoroutineScope)scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure result given on resumption, so the callback is only reached on a
        // normal start.
        ResultKt.throwOnFailure(result);
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
