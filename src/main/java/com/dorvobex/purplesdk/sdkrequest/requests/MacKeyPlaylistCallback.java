/*
 * Picks the next step of a PSLoginRequest from an integer result: 1 fetches the mac key playlist
 * for the captured draft, and any other value starts macKeyLoginCoroutine on the request's
 * dbScope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MacKeyPlaylistCallback extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PsConfigurations $playlistDraft;

    public MacKeyPlaylistCallback(PSLoginRequest request, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object value) {
        // For example, 0 and 2 both take the coroutine path.
        if (((Number) value).intValue() == 1) {
            this.this$0.fetchMacKeyPlaylist(this.$playlistDraft);
        } else {
            // launch returns at once, so this callback finishes before the coroutine body runs;
            // with CoroutineStart.DEFAULT the body is scheduled on dbScope and is cancelled along
            // with that scope.
            BuildersKt.launch(this.this$0.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> MacKeyLoginCoroutineKt.macKeyLoginCoroutine(this.this$0, continuation));
        }
        return Unit.INSTANCE;
    }
}
