/*
 * Turns a parse count into a callback: any positive value reports success as 1 to
 * hSuccessListener, and zero or a negative value reports code 8 to hErrorListener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParseDataHandler extends Lambda implements Function1 {
    public final PSParseDataRequest this$0;

    public ParseDataHandler(PSParseDataRequest pSParseDataRequest) {
        super(1);
        this.this$0 = pSParseDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, 5 gives success with 1, while 0 and -1 both give error 8; fractions are
        // truncated first, so 0.9 is an error.
        if (((Number) obj).intValue() > 0) {
            Function1 function1 = this.this$0.hSuccessListener;
            if (function1 != null) {
                function1.invoke(Integer.valueOf(1));
            }
        } else {
            Function1 function12 = this.this$0.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.dispatch(null, 8, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
