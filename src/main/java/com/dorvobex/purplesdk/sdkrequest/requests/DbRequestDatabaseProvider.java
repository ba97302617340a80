package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the PSDatabase for PSDbRequest. The lookup runs on every invoke, so callers wanting one
 * instance must keep the result.
 */
public final class DbRequestDatabaseProvider extends n0_2 implements a_2 {
    public final PSDbRequest dbRequest;

    public DbRequestDatabaseProvider(PSDbRequest dbRequest) {
        super(0);
        this.dbRequest = dbRequest;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin instance
        u40.a_2 component = this.dbRequest;
        if (component instanceof c_2) {
            return (PSDatabase) ((c_2) component).b().l(l1_2.d(PSDatabase.class), null, null);
        } else {
            return (PSDatabase) component.getKoin().L().h().l(l1_2.d(PSDatabase.class), null, null);
        }
    }
}
