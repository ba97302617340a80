/*
 * Chainable builder contract whose success listener receives an ArrayList of VPN entries and whose
 * error listener receives a PSError; both return a builder.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VPN;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSVpnRequestBuilder {
    @NonNull
    PSVpnRequestBuilder onResponse(@NonNull Function1<? super ArrayList<VPN>, Unit> responseListener);

    @NonNull
    PSVpnRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);

}
