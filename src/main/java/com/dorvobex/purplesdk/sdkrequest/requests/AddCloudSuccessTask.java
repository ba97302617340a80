/*
 * Runs PSLoginRequest.addCloudSuccess with the stored configurations as the body of a Kotlin
 * coroutine. Both fields are fixed at construction. create copies them into a new instance bound
 * to the given completion, and invoke chains create and then invokeSuspend, so each call runs on a
 * fresh instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AddCloudSuccessTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSLoginRequest request;
    public final PsConfigurations configurations;

    public AddCloudSuccessTask(PSLoginRequest request, PsConfigurations psConfigurations, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.configurations = psConfigurations;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddCloudSuccessTask(this.request, this.configurations, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Unit is passed in as the starting result, so throwOnFailure lets the body go ahead.
        return ((AddCloudSuccessTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before addCloudSuccess is ever called.
        ResultKt.throwOnFailure(result);
        PSLoginRequest af = this.request;
        af.addCloudSuccess(this.configurations);
        return Unit.INSTANCE;
    }
}
