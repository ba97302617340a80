/*
 * Signals that VOD loading finished by calling the PSFetchDataRequest's success listener with 3.
 * AuthFetchDispatcher hands this notifier to the VOD loader.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VodSuccessNotifier extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public VodSuccessNotifier(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> hSuccessListener = this.this$0.getHSuccessListener();
        // With no listener set, the completion is not reported.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(3);
        }
        return Unit.INSTANCE;
    }
}
