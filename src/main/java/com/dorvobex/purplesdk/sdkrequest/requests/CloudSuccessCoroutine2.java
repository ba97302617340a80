/*
 * Coroutine body that calls PSLoginRequest.addCloudSuccess with the captured configuration and
 * finishes without suspending. invoke builds a fresh instance through create for the given
 * continuation and runs invokeSuspend on it at once. Each run therefore works on its own instance
 * holding the same request and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CloudSuccessCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSLoginRequest this$0;
    public final PsConfigurations $config;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in the resumed result is rethrown here before addCloudSuccess is
        // called.
        ResultKt.throwOnFailure(obj);
        this.this$0.addCloudSuccess(this.$config);
        return Unit.INSTANCE;
    }

    public CloudSuccessCoroutine2(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
        this.$config = psConfigurations;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CloudSuccessCoroutine2(this.this$0, this.$config, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CloudSuccessCoroutine2) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
