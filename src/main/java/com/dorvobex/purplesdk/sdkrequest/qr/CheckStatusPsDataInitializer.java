package com.dorvobex.purplesdk.sdkrequest.qr;

import app.config.AppSession;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the AppSession behind CheckStatusBuilder's psDataDelegate. If the builder is a c_2, the
 * session is resolved through b(); otherwise it is resolved through getKoin().
 */
public final class CheckStatusPsDataInitializer extends n0_2 implements a_2 {
    public final PSQRCodeRequest.CheckStatusBuilder builder;

    public CheckStatusPsDataInitializer(PSQRCodeRequest.CheckStatusBuilder checkStatusBuilder) {
        super(0);
        this.builder = checkStatusBuilder;
    }

    @Override
    public final Object invoke() {
        u40.a_2 checkStatusBuilder = this.builder;
        if (checkStatusBuilder instanceof c_2) {
            return (AppSession) ((c_2) checkStatusBuilder).b().l(l1_2.d(AppSession.class), null, null);
        }
        return (AppSession) checkStatusBuilder.getKoin().L().h().l(l1_2.d(AppSession.class), null, null);
    }
}
