/*
 * Hands a catchup list to the hCatchupListener of the owning PSFetchDataRequest. An unset listener
 * means the list is ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatchupListHandler extends Lambda implements Function1 {

    public final PSFetchDataRequest this$0;

    public CatchupListHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        List catchupList = (List) obj;
        // An empty list is passed on. Only null is rejected, with a throw before the listener
        // call.
        Intrinsics.checkNotNullParameter(catchupList, "catchupList");
        Function1 hCatchupListener = this.this$0.hCatchupListener;
        if (hCatchupListener != null) {
            hCatchupListener.invoke(catchupList);
        }
        return Unit.INSTANCE;
    }
}
