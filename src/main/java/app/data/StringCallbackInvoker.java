/*
 * Coroutine body that calls a stored Function1 with a stored String, so a string callback can run
 * from a coroutine. create copies both values into a new instance bound to the given continuation,
 * and invoke runs that copy's invokeSuspend straight away.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StringCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final String text;

    public StringCallbackInvoker(Function1 function1, String str, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.text = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StringCallbackInvoker(this.action, this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StringCallbackInvoker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the action runs.
        ResultKt.throwOnFailure($result);
        action.invoke(text);
        return Unit.INSTANCE;
    }
}
