package com.dorvobex.purplesdk.sdkrequest.requests;

import iw.IntrinsicsKt;

import jw.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.ResultKt;
import vv.Unit;

import vw.a_2;

/** Coroutine body that runs the given action once. */
public final class LoginActionCoroutine extends SuspendLambda implements Function2 {
    /**
     * The only state; invokeSuspend calls it and nothing else.
     */
    public final a_2 $action;

    public LoginActionCoroutine(a_2 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginActionCoroutine($action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every launch gets its own instance; the scope argument
        // is not used.
        return ((LoginActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.l();
        ResultKt.n(obj);
        // The body never suspends, so the action runs exactly once and the coroutine completes
        // with Unit.
        this.$action.invoke();
        return Unit.a;
    }
}
