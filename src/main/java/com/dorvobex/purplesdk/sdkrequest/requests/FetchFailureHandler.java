/*
 * Reports a fetch failure throwable to the error listener of the owning PSFetchDataRequest as
 * error code 1, matching FetchErrorHandler step for step. Nothing happens when no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchFailureHandler extends Lambda implements Function1 {

    public final PSFetchDataRequest this$0;

    public FetchFailureHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable el = (Throwable) obj;
        // A null throwable fails this check, and no error is reported.
        Intrinsics.checkNotNullParameter(el, "it");
        Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
        if (hErrorListener != null) {
            ErrorDispatcher.dispatch(el, 1, hErrorListener);
        }
        return Unit.INSTANCE;
    }
}
