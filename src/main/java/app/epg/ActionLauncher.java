/*
 * Turns a captured no-argument action into a two-argument coroutine lambda. invoke casts its
 * arguments, lets create build a copy for the continuation, and runs invokeSuspend on it.
 * invokeSuspend calls the action once and yields Unit.
 */
package app.epg;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActionLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 $action;

    public ActionLauncher(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ActionLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed in is not kept; the copy holds only the action and the new
        // continuation.
        return new ActionLauncher(this.$action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the action, so the action only sees successful
        // resumptions.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
