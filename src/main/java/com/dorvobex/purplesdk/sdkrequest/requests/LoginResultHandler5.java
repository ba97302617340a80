/*
 * Turns an integer login result into either a success report or an error report on a
 * PSLoginRequest.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler5 extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PsConfigurations $playlistDraft;

    public LoginResultHandler5(PSLoginRequest request, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a Number makes this cast throw ClassCastException.
        int resultCode = ((Number) value).intValue();
        // Only 1 counts as success; any other code, for example 9, is forwarded unchanged and
        // gives dispatch(null, 9, listener).
        if (resultCode != 1) {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                ErrorDispatcher.dispatch(null, resultCode, errorListener);
            }
            return Unit.INSTANCE;
        }
        // On success the request is told with code 4, together with the draft captured when this
        // handler was built.
        this.this$0.successListenerCall(4, this.$playlistDraft);
        return Unit.INSTANCE;
    }
}
