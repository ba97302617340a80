/*
 * Sends a PIN login for a URL, user id and PIN through the request's SdkRepository. The reply is
 * left to a TokenAuthCallback bound to the same request and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.ApiEndpoints;
import app.config.PsConfigurations;
import app.data.SdkRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

public final class LoginRequestSender extends Lambda implements Function3 {

    public final PSLoginRequest this$0;

    public final PsConfigurations $config;

    public LoginRequestSender(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(3);
        this.this$0 = pSLoginRequest;
        // The configuration is not used to build the form. It is only passed on to the
        // TokenAuthCallback.
        this.$config = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        // All three values must be non-null. A null one throws before anything is sent.
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "id");
        Intrinsics.checkNotNullParameter(str3, "pin");
        // The PIN URL is built from url, id and pin together.
        SdkRepository psApiRepository = this.this$0.getPsApiRepository();
        // The id and pin are sent as multipart form fields.
        psApiRepository.sendPost(str, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", str2).addFormDataPart("pwd", str3).build(),
                ApiEndpoints.userPinUrl(str, str2, str3), new TokenAuthCallback(this.this$0, this.$config));
        return Unit.INSTANCE;
    }
}
