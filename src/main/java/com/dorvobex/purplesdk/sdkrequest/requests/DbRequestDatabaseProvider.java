/*
 * Supplies the PSDatabase for a PSDbRequest through Koin. Each invoke does a fresh lookup: it uses
 * the request's own scope when the request implements KoinScopeComponent, and otherwise the root
 * scope of the request's Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class DbRequestDatabaseProvider extends Lambda implements Function0 {
    /**
     * The request acts only as the Koin component; none of its other state is read.
     */
    public final PSDbRequest dbRequest;

    public DbRequestDatabaseProvider(PSDbRequest dbRequest) {
        super(0);
        this.dbRequest = dbRequest;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin instance
        org.koin.core.component.KoinComponent component = this.dbRequest;
        if (component instanceof KoinScopeComponent) {
            // The null qualifier and null parameters ask for the unnamed definition registered for
            // PSDatabase.
            return (PSDatabase) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        } else {
            return (PSDatabase) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        }
    }
}
