package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the PSDatabase for PSLoginRequest. If the request is a c_2, it is resolved through b();
 * otherwise through getKoin().
 */
public final class LoginDatabaseInitializer extends n0_2 implements a_2 {
    public final PSLoginRequest request;

    public LoginDatabaseInitializer(PSLoginRequest pSLoginRequest) {
        super(0);
        this.request = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pSLoginRequest = this.request;
        if (pSLoginRequest instanceof c_2) {
            return (PSDatabase) ((c_2) pSLoginRequest).b().l(l1_2.d(PSDatabase.class), null, null);
        }
        return (PSDatabase) pSLoginRequest.getKoin().L().h().l(l1_2.d(PSDatabase.class), null, null);
    }
}
