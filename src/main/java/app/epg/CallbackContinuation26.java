package app.epg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import jw.Boxing;
import jw.SuspendLambda;
import iw.IntrinsicsKt;
import vv.ResultKt;
import vv.Unit;

/**
 * Coroutine body that calls the stored callback once with an argument built from the constant 26.
 * It ignores what the callback returns.
 */
public final class CallbackContinuation26 extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public CallbackContinuation26(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new CallbackContinuation26(this.callback, completion));
    }

    /**
     * p1 must be a CoroutineScope, or the cast throws. Each call runs a fresh copy from create.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallbackContinuation26)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.l();
        ResultKt.n($result);
        this.callback.invoke(Boxing.f(26));
        return Unit.a;
    }
}
