package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.data.PsApiHolder;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Resolves the PsApiHolder through Koin on each call. If the request implements c_2, its own b()
 * is used; otherwise getKoin() is used.
 */
public final class ApiRepositoryProvider extends n0_2 implements a_2 {
    public final PMMParentalControlRequest this$0;

    public ApiRepositoryProvider(PMMParentalControlRequest pMMParentalControlRequest) {
        super(0);
        this.this$0 = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pMMParentalControlRequest = this.this$0;
        return pMMParentalControlRequest instanceof c_2 ? (PsApiHolder) ((c_2) pMMParentalControlRequest).b().l(l1_2.d(PsApiHolder.class), null, null) : (PsApiHolder) pMMParentalControlRequest.getKoin().L().h().l(l1_2.d(PsApiHolder.class), null, null);
    }
}
