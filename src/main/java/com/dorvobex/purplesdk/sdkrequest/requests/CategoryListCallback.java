/*
 * Handles the login-and-category step of a FETCH_DATA request for XSTREAM or ONESTREAM playlists.
 * Categories arriving through onSdkCategory are saved in StreamRepository and put into a Ref
 * shared with init. A later text reply is handed, together with that Ref, to AuthFetchDispatcher.
 * An error is reported with code 1 and still starts a StreamRefreshJob for the stream type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;

import app.data.DnsInfoModel;

import app.api.endpoints.LoginUseCase;

import app.epg.StreamRefreshJob;
import app.epg.StreamRepository;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListCallback implements SdkCallback {
   final PsConfigurations $psConfig;
   final PSFetchDataRequest this$0;
   /**
    * Holder created in init with an empty list. onSdkCategory replaces that list, so
    * AuthFetchDispatcher sees fetched categories only if they arrived before it reads element.
    */
   final Ref.ObjectRef<ArrayList<CategoryModel>> categoryList;

   public CategoryListCallback(PsConfigurations psConfig, PSFetchDataRequest request, Ref.ObjectRef<ArrayList<CategoryModel>> categoryList) {
      this.$psConfig = psConfig;
      this.this$0 = request;
      this.categoryList = categoryList;
   }

   @Override
   public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
      // The categories are saved under the request's stream type before the shared Ref is updated.
      this.this$0.getPsAuthData().submitCategories(this.$psConfig.psStreamType, categories);
      this.categoryList.element = categories;
   }

   @Override
   public void onSdkToken(@NotNull String sdToken) {
   }

   @Override
   public void onSdkResponse(@Nullable Object data) {
      PsConfigurations psConfig = this.$psConfig;
      // A null result from LoginUseCase.safeLet3 is reported directly as a PSError with code 6 and
      // the credential message, bypassing onSdkError and its refresh job.
      if ((Unit) LoginUseCase.safeLet3(data, psConfig.psLoginType, psConfig.psStreamType, new AuthFetchDispatcher(psConfig, this.this$0, this.categoryList)) == null) {
         Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
         if (hErrorListener != null) {
            hErrorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
            Unit unit = Unit.INSTANCE;
         }
      }
   }

   @Override
   public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
   }

   @Override
   public void onSdkError(@NotNull Throwable error) {
      // Reported first with code 1, so the listener hears of the failure before the refresh below
      // is started.
      Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
      if (hErrorListener != null) {
         ErrorDispatcher.dispatch(error, 1, hErrorListener);
      }

      // The refresh starts even though no successful reply came. A null stream type skips it,
      // because StreamRefreshJob needs one.
      StreamRepository psAuthData = this.this$0.getPsAuthData();
      PSStreamType psStreamType = this.$psConfig.psStreamType;
      if (psStreamType == null) {
         return;
      }
      BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new StreamRefreshJob(psAuthData, psStreamType).run(continuation));
   }

   @Override
   public void onSdkResponseWithDns(@Nullable Object data, @NotNull DnsInfoModel dnsInfoModel) {
   }

   @Override
   public void onSdkResponseInInputStream(@NotNull InputStream results) {
   }
}
