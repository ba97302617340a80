package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import iw.d_2;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * A coroutine body that runs addCloudSuccess once with the captured request and configurations.
 */
public final class AddCloudSuccessTask extends q_2 implements Function2 {
    public final PSLoginRequest request;
    public final PsConfigurations configurations;

    public AddCloudSuccessTask(PSLoginRequest request, PsConfigurations psConfigurations, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.configurations = psConfigurations;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to its own completion, so one task object is
        // never resumed twice.
        return new AddCloudSuccessTask(this.request, this.configurations, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AddCloudSuccessTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d_2.l();
        l1_2.n(result);
        PSLoginRequest af = this.request;
        af.addCloudSuccess(this.configurations);
        return y2_2.a;
    }
}
