/*
 * Reports the outcome of a playlist switch held by a PSSwitchPlaylistRequest. Result 3 counts as
 * success. If any stream types changed, a mutable copy of that set goes to the side response
 * listener; otherwise the success listener gets 5. Any other result is dispatched as the error
 * code with no throwable.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class SwitchPlaylistResultHandler extends Lambda implements Function1 {
    public final PSSwitchPlaylistRequest $this_apply;

    public SwitchPlaylistResultHandler(PSSwitchPlaylistRequest pSSwitchPlaylistRequest) {
        super(1);
        this.$this_apply = pSSwitchPlaylistRequest;
    }

    public final void invoke(int n) {
        if (n == 3) {
            // Changed stream types go to the side response listener; otherwise plain success is reported.
            if (!this.$this_apply.hChangedStreamTypes.isEmpty()) {
                Objects.toString(this.$this_apply.hChangedStreamTypes);
                Function1 function1 = this.$this_apply.hSideResponseListener;
                if (function1 != null) {
                    // toMutableSet gives the listener its own copy, so later changes to
                    // hChangedStreamTypes do not reach it.
                    function1.invoke(CollectionsKt.toMutableSet(this.$this_apply.hChangedStreamTypes));
                }
            } else {
                Function1 function12 = this.$this_apply.hSuccessListener;
                if (function12 != null) {
                    function12.invoke(5);
                }
            }
        } else {
            Function1 function14 = this.$this_apply.hErrorListener;
            if (function14 != null) {
                // For example, a result of 4 reaches the error listener unchanged as code 4.
                ErrorDispatcher.dispatch(null, n, function14);
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        this.invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
