/*
 * Takes two numbers and a status string and starts a fetch of scheduled recordings. The repository
 * comes from the request, a FetchScheduledRecordingListener wraps that request, and a
 * FetchRecordingsBlock carrying all three values runs in the repository's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.data.FetchRecordingsBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import app.data.RecordingController;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchScheduledRecordingProgramHandler extends Lambda implements Function3 {
    public final PSRecordingRequest request;

    public FetchScheduledRecordingProgramHandler(PSRecordingRequest psRecordingRequest) {
        // Arity 3 matches the two numeric arguments and the status string that invoke takes.
        super(3);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        // Any Number is accepted and narrowed to int: 2.7 becomes 2, and the Long 3000000000 wraps
        // to -1294967296. A null argument throws here.
        final int intValue = ((Number) p0).intValue();
        final int intValue2 = ((Number) p1).intValue();
        final String s = (String) p2;
        Intrinsics.checkNotNullParameter(s, "status");
        final RecordingController repository = request.getPsRecordingApiRepository();
        final FetchScheduledRecordingListener callback = new FetchScheduledRecordingListener(request);
        // Runs the request in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new FetchRecordingsBlock(repository, intValue, intValue2, s, callback).run(continuation));
        // Returns before the fetch completes; the fetched data arrives only through the listener.
        return Unit.INSTANCE;
    }
}
