package com.dorvobex.purplesdk.sdkrequest.requests;

import iw.d_2;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

import vw.a_2;

/**
 * Runs the captured action exactly once, without suspending.
 */
public final class InvokeActionCoroutine extends q_2 implements Function2 {
    public final a_2 $action;

    public InvokeActionCoroutine(a_2 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created on every call, so the action is shared but each run gets its
        // own continuation.
        return ((InvokeActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeActionCoroutine(this.$action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        this.$action.invoke();
        return y2_2.a;
    }
}
