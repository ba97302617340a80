/*
 * Adapts SDK callbacks to the listeners of a PSDeviceCodeRequest. An error is wrapped in a PSError
 * for the request's error listener, and a response object goes to its success listener. The
 * listeners are read from the request when the callback fires, so they must already be set by
 * then; a null listener drops the event. The remaining callback kinds only check their arguments
 * for null and pass nothing on.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.DnsInfoModel;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCodeCheckCallback implements SdkCallback {
    /**
     * Reads the request's package-private listener fields directly, which works because both
     * classes are in this package.
     */
    final PSDeviceCodeRequest request;

    public DeviceCodeCheckCallback(PSDeviceCodeRequest $this) {
        this.request = $this;
    }

    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Function1<? super PSError, Unit> handleError = request.hErrorListener;
        if(handleError!=null)
        {
            handleError.invoke(new PSError(t));
        }
    }

    /**
     * The response is handed over as is, including null, with no cast or check.
     */
    public void onSdkResponse(@Nullable Object o) {
        Function1<Object, Unit> successListener = request.hSuccessListener;
        if (successListener != null) {
            successListener.invoke(o);
        }

    }

    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    public void onSdkResponseWithDns(@Nullable Object o, @NotNull DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    public void onSdkVpnResponse(@NotNull VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }

    public void onSdkCategory(@NotNull ArrayList<CategoryModel> array) {
        Intrinsics.checkNotNullParameter(array, "categories");
    }
}
