package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Catch block of one DNS entry's GET request: the failure reaches the callback only for the last entry, so the
 * entries after it can still answer.
 */
public final class FetchRequestErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final boolean isLast;
    public final SdkCallback callback;

    public FetchRequestErrorHandler(boolean isLast, SdkCallback callback, Continuation continuation) {
        super(3, continuation);
        this.isLast = isLast;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        FetchRequestErrorHandler handler = new FetchRequestErrorHandler(isLast, callback, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (isLast) {
            callback.onSdkError(error);
        }
        return Unit.INSTANCE;
    }
}
