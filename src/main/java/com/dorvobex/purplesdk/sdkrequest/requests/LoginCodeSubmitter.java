/*
 * Submits a login code for PSLoginRequest. Given a URL and a code, it posts a multipart form
 * through the request's SdkRepository and lets the playlist callback carry on with the captured
 * login configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import app.data.SdkRepository;

import okhttp3.MultipartBody;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginCodeSubmitter extends Lambda implements Function2 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public LoginCodeSubmitter(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        // Arity 2 matches the url and code arguments.
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to String; any other type throws ClassCastException.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    private void invoke(String string, String qrCode) {
        // A null url or code throws at once, naming the parameter, before any request is built.
        Intrinsics.checkNotNullParameter(string, "url");
        Intrinsics.checkNotNullParameter(qrCode, "code");
        // The repository is read from the request on each call, not captured when this function is
        // created.
        SdkRepository psApiRepository = this.this$0.getPsApiRepository();
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // Posts a body holding a single "code" pair set to qrCode. The reply goes to
        // FetchPlaylistCallback together with the captured loginData.
        psApiRepository.sendPost(string, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", qrCode).build(), null, new FetchPlaylistCallback(this.this$0, this.$loginData));
    }
}
