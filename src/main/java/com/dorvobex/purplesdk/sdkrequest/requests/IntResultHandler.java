/*
 * Maps an integer status onto the listeners of a PSParseDataRequest: -1 becomes an error with code
 * 15, 0 an error with code 8, and any other value a success reported as 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntResultHandler extends Lambda implements Function1 {
    public final PSParseDataRequest this$0;

    public IntResultHandler(PSParseDataRequest pSParseDataRequest) {
        super(1);
        this.this$0 = pSParseDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted; intValue truncates, so 2.7 becomes 2 and counts as success.
        int intValue = ((Number) obj).intValue();
        if (intValue == -1) {
            Function1 function1 = this.this$0.hErrorListener;
            if (function1 != null) {
                // No throwable is passed, only code 15.
                ErrorDispatcher.dispatch(null, 15, function1);
            }
        } else if (intValue != 0) {
            Function1 function12 = this.this$0.hSuccessListener;
            if (function12 != null) {
                // Success always reports 1, not the received value; 42 arrives at the listener as
                // 1.
                function12.invoke(Integer.valueOf(1));
            }
        } else {
            Function1 function13 = this.this$0.hErrorListener;
            if (function13 != null) {
                ErrorDispatcher.dispatch(null, 8, function13);
            }
        }
        return Unit.INSTANCE;
    }
}
