/*
 * Reports an upstream flow failure to a DataListener. invoke copies the listener into a new
 * instance tied to the given continuation and stores the Throwable on it. It then calls
 * invokeSuspend directly, which forwards that Throwable to onSdkError unchanged.
 */
package app.data;

import kotlin.coroutines.Continuation;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SdkErrorRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final DataListener callback;
    /**
     * Holds the failure for one run; invoke sets it after construction, not the constructor.
     */
    public Throwable error;

    public SdkErrorRelay(DataListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        SdkErrorRelay relay = new SdkErrorRelay(callback, (Continuation) continuation);
        relay.error = t;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable cause = this.error;
        callback.onSdkError(cause);
        return Unit.INSTANCE;
    }
}
