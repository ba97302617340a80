/*
 * Turns an integer status from an auth request into a call to one of the request's listeners. The
 * success listener receives 0, and any other status goes through ErrorDispatcher.dispatch together
 * with the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AuthResultCallback extends Lambda implements Function1 {
    public final PSAuthRequest $request;

    public AuthResultCallback(PSAuthRequest pSAuthRequest) {
        super(1);
        this.$request = pSAuthRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        // Code 3 is reported as success, anything else as an error
        if (i == 3) {
            Function1 function1 = this.$request.hSuccessListener;
            // Each listener is optional; when it is null the result is dropped without any other
            // effect.
            if (function1 != null) {
                function1.invoke(0);
            }
        } else {
            Function1 function12 = this.$request.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.dispatch(null, i, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
