/*
 * Delivers a successful result from inside a coroutine. invokeSuspend calls the request's
 * sendSuccessResponse with status 200 and the stored model, with no suspension point.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * <p>Coroutine that sends a successful response with the provided {@link PurpleAIModel}.</p>
 */
public final class SendSuccessResponseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;
    public final PurpleAIModel model;

    public SendSuccessResponseCoroutine(PMediaMCloudPlaylistRequest request, PurpleAIModel model, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds a new instance holding the same request and model to the given completion.
        return new SendSuccessResponseCoroutine(this.request, this.model, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendSuccessResponseCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption is rethrown here, and no success response is sent.
        ResultKt.throwOnFailure(result);
        // The status is fixed at 200 whatever the model contains.
        this.request.sendSuccessResponse(200, this.model);
        return Unit.INSTANCE;
    }
}
