package com.dorvobex.purplesdk.sdkcore;

import di.MainLaunchBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurpleSDKKt {
    /** Runs the supplied suspending block on the main dispatcher. */
    @Nullable
    public static final Object launchOnMain(@NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
            @NotNull Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new MainLaunchBlock(block, null), (Continuation) continuation);
        // If the block suspended, the marker is returned so the caller resumes later. Any value
        // the block produces is discarded.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
