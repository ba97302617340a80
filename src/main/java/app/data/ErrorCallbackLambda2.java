/*
 * Error handler for a flow of Responses that passes the thrown cause to an SdkCallback's
 * onSdkError and returns Unit without emitting anything.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow catch handler that reports the failure to the callback.
 */
public final class ErrorCallbackLambda2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback callback;

    public ErrorCallbackLambda2(SdkCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * Creates a new instance per failure and stores the cause there, so concurrent failures never
     * share the error field; only the cause and continuation are used.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        FlowCollector<Response> flowCollector = (FlowCollector<Response>) collector;
        Throwable e = (Throwable) cause;
        Continuation cont = (Continuation) continuation;
        ErrorCallbackLambda2 copy = new ErrorCallbackLambda2(callback, cont);
        copy.error = e;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the fetched marker is not returned and the method finishes
        // with Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed on resumption is rethrown before the callback is called.
        ResultKt.throwOnFailure(result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
