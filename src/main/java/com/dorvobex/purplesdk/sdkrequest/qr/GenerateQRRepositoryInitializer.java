package com.dorvobex.purplesdk.sdkrequest.qr;

import app.data.ApiHolder;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the ApiHolder behind GenerateQRBuilder's repositoryDelegate. If the builder is a c_2,
 * it is resolved through b(); otherwise through getKoin().
 */
public final class GenerateQRRepositoryInitializer extends n0_2 implements a_2 {
    public final PSQRCodeRequest.GenerateQRBuilder builder;

    public GenerateQRRepositoryInitializer(PSQRCodeRequest.GenerateQRBuilder generateQRBuilder) {
        super(0);
        this.builder = generateQRBuilder;
    }

    @Override
    public final Object invoke() {
        u40.a_2 generateQRBuilder = this.builder;
        if (generateQRBuilder instanceof c_2) {
            return (ApiHolder) ((c_2) generateQRBuilder).b().l(l1_2.d(ApiHolder.class), null, null);
        }
        return (ApiHolder) generateQRBuilder.getKoin().L().h().l(l1_2.d(ApiHolder.class), null, null);
    }
}
