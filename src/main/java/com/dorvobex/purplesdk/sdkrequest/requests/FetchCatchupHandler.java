/*
 * Forwards a catchup list to the catchup listener of its PSFetchDataRequest when invoked with one
 * argument.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchCatchupHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public FetchCatchupHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here before the listener is read; an empty list is still forwarded.
        Intrinsics.checkNotNullParameter(list, "catchupList");
        Function1 function1 = this.this$0.hCatchupListener;
        // hCatchupListener is read at call time, so a listener set after construction is used, and
        // with none set the list is dropped.
        if (function1 != null) {
            function1.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
