/*
 * When run, passes code 3 to the success listener of a PSFetchDataRequest; a null listener makes
 * the call a no-op that still returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchDataSuccessNotifier extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public FetchDataSuccessNotifier(PSFetchDataRequest request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public final Object invoke() {
        // The listener is fetched at call time, not captured when the object is built.
        Function1<Integer, Unit> hSuccessListener = this.this$0.getHSuccessListener();
        if (hSuccessListener != null) {
            hSuccessListener.invoke(3);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
