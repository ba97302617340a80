/*
 * Error handler for a flow of Responses that passes the thrown cause to a DataListener's
 * onSdkError and returns Unit without emitting anything.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow catch handler that reports the failure to the device list callback.
 */
public final class DeviceListErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final DataListener callback;

    public DeviceListErrorLambda(DataListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * Builds a fresh instance for each failure and stores the cause in it, so the instance this is
     * called on never has its error field written.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        FlowCollector<Response> flowCollector = (FlowCollector<Response>) collector;
        Throwable e1 = (Throwable) cause;
        Continuation cont = (Continuation) continuation;
        DeviceListErrorLambda copy = new DeviceListErrorLambda(callback, cont);
        copy.error = e1;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body never suspends, so the fetched suspension marker is not returned and Unit is
        // returned directly.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before anything is
        // reported.
        ResultKt.throwOnFailure(result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
