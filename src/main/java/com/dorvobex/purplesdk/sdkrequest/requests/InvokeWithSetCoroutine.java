package com.dorvobex.purplesdk.sdkrequest.requests;

import iw.d_2;

import java.util.Set;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Runs the captured action exactly once, passing it the captured set, without suspending.
 */
public final class InvokeWithSetCoroutine extends q_2 implements Function2 {
    public final Function1 $action;
    public final Set $items;

    public InvokeWithSetCoroutine(Function1 function1, Set set, Continuation continuation) {
        super(2, continuation);
        this.$action = function1;
        this.$items = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created on every call. The action and set are shared between runs,
        // but each run gets its own continuation.
        return ((InvokeWithSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWithSetCoroutine(this.$action, this.$items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        this.$action.invoke(this.$items);
        return y2_2.a;
    }
}
