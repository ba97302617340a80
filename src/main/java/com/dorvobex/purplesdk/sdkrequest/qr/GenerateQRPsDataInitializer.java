package com.dorvobex.purplesdk.sdkrequest.qr;

import app.config.AppSession;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession behind GenerateQRBuilder's psDataDelegate. If the builder is a c_2, the
 * session is resolved through b(); otherwise it is resolved through getKoin().
 */
public final class GenerateQRPsDataInitializer extends n0_2 implements a_2 {
    public final PSQRCodeRequest.GenerateQRBuilder builder;

    public GenerateQRPsDataInitializer(PSQRCodeRequest.GenerateQRBuilder generateQRBuilder) {
        super(0);
        this.builder = generateQRBuilder;
    }

    @Override
    public final Object invoke() {
        u40.a_2 generateQRBuilder = this.builder;
        if (generateQRBuilder instanceof c_2) {
            return (AppSession) ((c_2) generateQRBuilder).b().l(l1_2.d(AppSession.class), null, null);
        }
        return (AppSession) generateQRBuilder.getKoin().L().h().l(l1_2.d(AppSession.class), null, null);
    }
}
