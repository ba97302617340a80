/*
 * Coroutine body that invokes a stored Function0 once and finishes with Unit without suspending.
 * invoke goes through create, which makes a new instance holding the same action but bound to the
 * given completion, and then calls invokeSuspend with Unit.
 */
package app.epg;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Clase 'SuspendActionB': corrutina que ejecuta la acción recibida.
 *
 */
public final class SuspendActionB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public SuspendActionB(final Function0 action, final Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SuspendActionB(action, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendActionB)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here and the action does not
        // run.
        ResultKt.throwOnFailure(result);
        action.invoke();
        return Unit.INSTANCE;
    }
}
