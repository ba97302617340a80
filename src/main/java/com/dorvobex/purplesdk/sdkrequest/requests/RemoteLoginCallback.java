/*
 * Sends a user id and PIN login for a PSLoginRequest through its SdkRepository, given the target
 * URL.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.ApiEndpoints;

import okhttp3.MultipartBody;

import app.data.SdkRepository;

import kotlin.Unit;

import app.config.PsConfigurations;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the user id and PIN as form fields userid and pwd to the given URL.
 * LoginVerificationCallback handles the reply with the same config.
 */
public final class RemoteLoginCallback extends Lambda implements Function3 {
  public final PSLoginRequest this$0;

  /**
   * Passed unchanged to LoginVerificationCallback, so the verification step sees the same
   * configuration.
   */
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
    // All three arguments must be non-null. The repeated id and pin checks below cannot fail once
    // these pass.
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(pin, "pin");
    SdkRepository psApiRepository = this.this$0.getPsApiRepository();
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(pin, "pin");
    // sendPost receives both the multipart form and a URL built by userPinUrl from the same url,
    // id and pin.
    psApiRepository.sendPost(
        url,
        new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", id).addFormDataPart("pwd", pin).build(),
        ApiEndpoints.userPinUrl(url, id, pin),
        new LoginVerificationCallback(this.this$0, this.$config)
    );
    return Unit.INSTANCE;
  }
}
