/*
 * Reports a finished playlist switch by passing code 5 to the PSSwitchPlaylistRequest's success
 * listener, and skips the call when none is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchPlaylistSuccessNotifier extends Lambda<Unit> implements Function0<Unit> {
    public final PSSwitchPlaylistRequest this$0;

    public SwitchPlaylistSuccessNotifier(PSSwitchPlaylistRequest request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public final Unit invoke() {
        // The field is read when invoke runs, so a listener attached after construction is still
        // used.
        Function1 successListener = this.this$0.hSuccessListener;
        if (successListener != null) {
            successListener.invoke(5);
        }
        return Unit.INSTANCE;
    }
}
