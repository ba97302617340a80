/*
 * Relays the outcome of an SDK request made for a PSAuthRequest. A response is passed, with the
 * held configuration, to StreamRepository.saveConnectionDefault together with an
 * AuthResultCallback built from the same request. An error goes to the request's error listener.
 * The stream, DNS, category, VPN and token callbacks only check their argument for null and do
 * nothing else.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.DnsInfoModel;
import app.epg.StreamRepository;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResponseCallback implements SdkCallback {

    final PSAuthRequest request;
    final PsConfigurations builder;

    /**
     * Both references are stored as given and are read only when a response or error arrives.
     */
    public AuthResponseCallback(PSAuthRequest psAuthRequest, PsConfigurations builder) {
        this.request = psAuthRequest;
        this.builder = builder;
    }

    /**
     * The response object is passed through unchanged. The false and the two nulls are positional
     * arguments of saveConnectionDefault, and the AuthResultCallback is built from the same
     * request this callback serves.
     */
    @Override
    public void onSdkResponse(@Nullable Object obj) {
        // 60 is the mask of arguments left at their default values
        StreamRepository.saveConnectionDefault(this.request.getPsAuthData(), obj, this.builder, false, null, null, new AuthResultCallback(request), 60);
    }

    @Override
    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");

    }

    @Override
    public void onSdkResponseWithDns(@Nullable Object obj, @NotNull DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkCategory(@NotNull ArrayList<CategoryModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "categories");
    }

    @Override
    public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
        Intrinsics.checkNotNullParameter(vpnModel, "vpn");
    }

    /**
     * Without an error listener the error is dropped silently. With one, code 1 is used for every
     * throwable, whereas the credential login path in PSAuthRequest gives AccountExpiredException
     * code 4.
     */
    @Override
    public void onSdkError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        Function1<? super PSError, Unit> function1 = this.request.hErrorListener;
        if (function1 != null) {
            ErrorDispatcher.dispatch(throwable, 1, function1);
        }
    }

    @Override
    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
