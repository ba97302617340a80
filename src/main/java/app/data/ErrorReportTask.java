/*
 * A two-argument suspend block that reports a fixed error to an SdkCallback through onSdkError.
 * create copies the callback and error into a new instance for the given completion. invoke runs
 * invokeSuspend on that copy straight away, so the block never actually suspends.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorReportTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SdkCallback callback;
    public final Throwable error;

    public ErrorReportTask(SdkCallback callback, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument, the launching scope, is ignored; only callback and error carry over.
        return new ErrorReportTask(this.callback, this.error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportTask) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The same error object is reported on every run of the block.
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
