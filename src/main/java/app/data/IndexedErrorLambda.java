/*
 * An error handler shared by a list of per-item requests that reports a failure to an SdkCallback
 * only when it belongs to the item at the last index of items. invoke clones the captured index,
 * list and listener into a new instance bound to the given continuation, attaches the throwable
 * and runs invokeSuspend immediately.
 */
package app.data;

import java.util.List;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.coroutines.Continuation;

public final class IndexedErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * This request's position within items. It is compared with items.size() - 1 only when an
     * error arrives, so the size of the list at that moment is what counts.
     */
    public final int index;
    public final List items;
    public final SdkCallback listener;

    public IndexedErrorLambda(int index, List items, SdkCallback listener, Continuation continuation) {
        super(3, continuation);
        this.index = index;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        Throwable throwable = (Throwable) error;
        // A separate instance per failure keeps error values from different items apart.
        IndexedErrorLambda lambda = new IndexedErrorLambda(index, items, listener, (Continuation) continuation);
        lambda.error = throwable;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        // Only the last item in the list reports the failure.
        if (index == items.size() - 1) {
            // With three items, only index 2 reports; failures at index 0 or 1 are dropped without
            // a callback. An empty list gives size() - 1 = -1, so nothing is ever reported.
            listener.onSdkError(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
