/*
 * Coroutine block that passes the Throwable captured at construction to the stored SdkCallback's
 * onSdkError and completes with Unit. create copies both the callback and the error into a fresh
 * instance bound to a new continuation. invoke runs that copy's body straight away, so the report
 * happens during invoke without suspending.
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

public final class ErrorReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;
    /**
     * Handed to onSdkError unchanged; it may be null, since the constructor doesn't check it.
     */
    public final Throwable error;
    public ErrorReportLambda(SdkCallback dnsSdkListener, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.callback = dnsSdkListener;
        this.error = error;
    }
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorReportLambda(this.callback, this.error, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ErrorReportLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before reporting; the Unit passed by invoke is not a
        // failure.
        ResultKt.throwOnFailure(result);
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
