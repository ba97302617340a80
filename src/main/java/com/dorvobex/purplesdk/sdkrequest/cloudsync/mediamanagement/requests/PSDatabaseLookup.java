package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Resolves the PSDatabase through Koin on each call. If the parental-control request implements
 * c_2, its own b() is used; otherwise getKoin() is used.
 */
public final class PSDatabaseLookup extends n0_2 implements a_2 {
    public final PMMParentalControlRequest this$0;

    public PSDatabaseLookup(PMMParentalControlRequest pMMParentalControlRequest) {
        super(0);
        this.this$0 = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pMMParentalControlRequest = this.this$0;
        return pMMParentalControlRequest instanceof c_2 ? (PSDatabase) ((c_2) pMMParentalControlRequest).b().l(l1_2.d(PSDatabase.class), null, null) : (PSDatabase) pMMParentalControlRequest.getKoin().L().h().l(l1_2.d(PSDatabase.class), null, null);
    }
}
