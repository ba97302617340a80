package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

/**
 * Posts the code as the multipart form field "code" to the given URL for a login request. The
 * reply goes to LoginStateCallback with the same listener.
 */
public final class QrLoginHandler extends Lambda implements Function2 {
    public final PsConfigurations $listener;
    public final PSLoginRequest this$0;

    public QrLoginHandler(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$listener = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        // Both arguments must be non-null strings; otherwise Intrinsics throws, naming the
        // parameter.
        Intrinsics.checkNotNullParameter(url, "url");
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str2, "code");
        this.this$0.getPsApiRepository().sendPost(url, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", str2).build(), null, new LoginStateCallback(this.this$0, this.$listener));
        return Unit.INSTANCE;
    }
}
