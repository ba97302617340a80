/*
 * Runs its block once as a suspend lambda body and completes with Unit, never suspending.
 */
package app.epg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InvokeBlockContinuation5 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept unchanged across every instance made by create.
     */
    public final Function0 block;

    public InvokeBlockContinuation5(Function0 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new InvokeBlockContinuation5(this.block, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast to CoroutineScope throws for any other first argument; the new instance's body
        // then runs synchronously with Unit as input, which throwOnFailure lets through.
        return ((InvokeBlockContinuation5)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Whatever the block returns is discarded.
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
