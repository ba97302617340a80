/*
 * Coroutine error handler that passes a flow's Throwable to onSdkError on a DataListener. Its
 * three-argument invoke matches the collector, cause and continuation shape of a flow catch
 * action. It copies the listener into a new instance, stores the cause on it and runs it at once.
 */
package app.data;

import kotlin.coroutines.Continuation;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SdkErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final DataListener callback;
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it; the constructor leaves
     * it null.
     */
    public Throwable error;

    public SdkErrorForwarder(DataListener callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        Throwable t = (Throwable) throwable;
        SdkErrorForwarder errorForwarder = new SdkErrorForwarder(callback, (Continuation) continuation);
        errorForwarder.error = t;
        return errorForwarder.invokeSuspend(Unit.INSTANCE);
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
