package com.dorvobex.purplesdk.sdkrequest.qr;

import app.data.ApiHolder;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the ApiHolder behind CheckStatusBuilder's repositoryDelegate. If the builder is a c_2,
 * it is resolved through b(); otherwise through getKoin().
 */
public final class CheckStatusRepositoryInitializer extends n0_2 implements a_2 {
    public final PSQRCodeRequest.CheckStatusBuilder builder;

    public CheckStatusRepositoryInitializer(PSQRCodeRequest.CheckStatusBuilder checkStatusBuilder) {
        super(0);
        this.builder = checkStatusBuilder;
    }

    @Override
    public final Object invoke() {
        u40.a_2 checkStatusBuilder = this.builder;
        if (checkStatusBuilder instanceof c_2) {
            return (ApiHolder) ((c_2) checkStatusBuilder).b().l(l1_2.d(ApiHolder.class), null, null);
        }
        return (ApiHolder) checkStatusBuilder.getKoin().L().h().l(l1_2.d(ApiHolder.class), null, null);
    }
}
