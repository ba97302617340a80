/*
 * Looks up the AppSession instance from Koin on behalf of a PMMParentalControlRequest, doing a new
 * lookup on every invoke and returning it as Object, so callers cast the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.AppSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ParentalControlResolver extends Lambda implements Function0 {
    public final PMMParentalControlRequest this$0;

    public ParentalControlResolver(PMMParentalControlRequest pMMParentalControlRequest) {
        super(0);
        this.this$0 = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // Uses the component's own scope when it has one, else the root scope.
        if (component instanceof KoinScopeComponent) {
            // A null qualifier and null parameters select the unnamed AppSession definition; if it
            // cannot be resolved, Koin raises an error instead of returning null.
            return ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        }
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
}
