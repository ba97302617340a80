/*
 * Runs one add-history call as a coroutine body. It copies the success and error listeners from
 * the captured builder onto a new PMediaMCloudPlaylistRequest, then calls addHistoryToCloudMediaM
 * with the captured configuration. The body has no suspension point, so it finishes in a single
 * invokeSuspend pass and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.config.PMediaMCloudConfiguration;

/**
 * <p>Coroutine wrapper that builds a {@link PMediaMCloudPlaylistRequest} and delegates to {@link PMediaMCloudPlaylistRequest#addHistoryToCloudMediaM}.</p>
 */
public final class AddHistoryToCloudCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder;

    public AddHistoryToCloudCoroutine(PMediaMCloudConfiguration profile,
                               PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder,
                               Continuation completion) {
        super(2, completion);
        this.profile = profile;
        this.builder = builder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance bound to its own completion, carrying the same profile
        // and builder. The value argument is not used.
        return new AddHistoryToCloudCoroutine(this.profile, this.builder, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds the fresh instance and runs its body directly, with Unit as the initial result.
        return ((AddHistoryToCloudCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result holds a failure, this rethrows it before any request is built.
        ResultKt.throwOnFailure(result);
        PMediaMCloudPlaylistRequest request = new PMediaMCloudPlaylistRequest();
        // The listeners are copied before addHistoryToCloudMediaM runs, so they are already set on
        // the request during that call.
        request.hSuccessListener = this.builder.hSuccessListener;
        request.hErrorListener = this.builder.hErrorListener;
        request.addHistoryToCloudMediaM(this.profile);
        return Unit.INSTANCE;
    }
}
