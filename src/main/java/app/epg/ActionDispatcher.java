/*
 * Wraps a no-argument action as a coroutine body. invoke gets a fresh copy from create that is
 * bound to the given continuation, then calls invokeSuspend on it. invokeSuspend runs the action
 * once and finishes with Unit, and it never suspends.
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

public final class ActionDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 $action;

    public ActionDispatcher(Function0 action, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ActionDispatcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionDispatcher(this.$action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, so the action runs only when resumption
        // succeeded.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
