package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import data.SdkRepository;

import e10.d0_2;

import kotlin.jvm.functions.Function2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class LoginCodeSubmitter extends n0_2 implements Function2 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public LoginCodeSubmitter(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to String, so any other argument type fails with
        // ClassCastException.
        invoke((String) obj, (String) obj2);
        return y2_2.a;
    }

    private void invoke(String string, String qrCode) {
        l0_2.p(string, "url");
        l0_2.p(qrCode, "code");
        SdkRepository psApiRepository = this.this$0.getPsApiRepository();
        l0_2.p(qrCode, "qrCode");
        // Posts a body holding a single "code" pair set to qrCode. The reply goes to
        // PSLoginRequest$init$20$1 together with the captured loginData.
        psApiRepository.sendPost(string, new d0_2.a_2(null, 1, null).g(d0_2.m).a("code", qrCode).f(), null, new PSLoginRequest$init$20$1(this.this$0, this.$loginData));
    }
}
