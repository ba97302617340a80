/*
 * Looks up the PSDatabase instance from Koin on behalf of a PMediaMCloudLoginRequest; each call to
 * invoke performs a new lookup and returns the result as Object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class MediaDatabaseResolver extends Lambda implements Function0 {
    public final PMediaMCloudLoginRequest this$0;

    public MediaDatabaseResolver(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(0);
        this.this$0 = pMediaMCloudLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // Uses the component's own scope when it has one, else the root scope.
        if (component instanceof KoinScopeComponent) {
            // Both lookups pass null for qualifier and parameters, so the unnamed PSDatabase
            // definition is resolved; Koin raises an error rather than returning null if it cannot
            // be found.
            return ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        }
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
    }
}
