package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.ApiEndpoints;

import e10.d0_2;

import app.data.PsRequestHandler;

import vv.y2_2;

import app.config.PsConfigurations;

import vw.o_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Posts the user id and PIN as form fields userid and pwd to the given URL.
 * PSLoginRequest$init$14$1 handles the reply with the same config.
 */
public final class RemoteLoginCallback extends n0_2 implements o_2 {
  public final PSLoginRequest this$0;

  public final PsConfigurations $config;

  public RemoteLoginCallback(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
    super(3);
    this.this$0 = pSLoginRequest;
    this.$config = psConfigurations;
  }

  @Override
  public final Object invoke(Object value, Object value2, Object value3) {
    String url = (String) value;
    String id = (String) value2;
    String pin = (String) value3;
    l0_2.p(url, "url");
    l0_2.p(id, "id");
    l0_2.p(pin, "pin");
    PsRequestHandler psApiRepository = this.this$0.getPsApiRepository();
    l0_2.p(id, "id");
    l0_2.p(pin, "pin");
    // The PIN URL built from the same id and PIN is sent along with the form body.
    psApiRepository.sendPost(
        url,
        new d0_2.a_2(null, 1, null).g(d0_2.m).a("userid", id).a("pwd", pin).f(),
        ApiEndpoints.userPinUrl(url, id, pin),
        new PSLoginRequest$init$14$1(this.this$0, this.$config)
    );
    return y2_2.a;
  }
}
