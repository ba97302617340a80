/*
 * Receives the text reply of an ACTORS_MOVIES_AND_SERIES request and hands it to
 * OneStreamResponseHandler through LoginUseCase.safeLet2, together with the request's login type
 * and stream type. A reply that is not a String, or a null result from safeLet2, is reported with
 * code 0. Transport errors use code 1, and the other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import app.config.PsConfigurations;

import app.data.DnsInfoModel;

import app.api.endpoints.LoginUseCase;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OneStreamCallback implements SdkCallback {
   final PsConfigurations $psConfig;
   final PSFetchDataRequest this$0;

   public OneStreamCallback(PsConfigurations psConfig, PSFetchDataRequest request) {
      this.$psConfig = psConfig;
      this.this$0 = request;
   }

   @Override
   public void onSdkToken(@NotNull String sdToken) {
   }

   @Override
   public void onSdkResponse(@Nullable Object data) {
      // Null and non-String replies leave response null and go straight to the code-0 report.
      String response;
      if (data instanceof String) {
         response = (String) data;
      } else {
         response = null;
      }
      if (response != null) {
         PsConfigurations psConfig = this.$psConfig;
         PSFetchDataRequest request = this.this$0;
         // OneStreamResponseHandler receives the config, the request and the raw text. A non-null
         // Unit from safeLet2 means it ran, and nothing more is done here.
         if ((Unit) LoginUseCase.safeLet2(psConfig.psLoginType, psConfig.psStreamType, new OneStreamResponseHandler(psConfig, request, response)) != null) {
            return;
         }
      }
      // Shared failure path for a missing text reply and for a null safeLet2 result.
      Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
      if (hErrorListener != null) {
         ErrorDispatcher.dispatch(null, 0, hErrorListener);
         Unit unit = Unit.INSTANCE;
      }
   }

   @Override
   public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
   }

   @Override
   public void onSdkError(@NotNull Throwable error) {
      // Errors keep their Throwable and use code 1, as in the other request callbacks.
      Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
      if (hErrorListener != null) {
         ErrorDispatcher.dispatch(error, 1, hErrorListener);
      }
   }

   @Override
   public void onSdkResponseWithDns(@Nullable Object data, @NotNull DnsInfoModel dnsInfoModel) {
   }

   @Override
   public void onSdkResponseInInputStream(@NotNull InputStream results) {
   }

   @Override
   public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
   }
}
