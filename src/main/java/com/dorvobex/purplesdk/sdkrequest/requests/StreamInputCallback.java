/*
 * Receives stream replies for FETCH_DATA requests on playlists other than XSTREAM or ONESTREAM,
 * and starts the import that matches the stream type. LIVE and SERIES are processed in the
 * StreamRepository scope and VOD in the SdkRepository scope, each with a notifier built on the
 * request. Errors go to the error listener with code 1; text replies and the other callbacks are
 * ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;
import app.epg.VodRefresherKt;
import app.epg.RefreshStreamDataKt;
import app.epg.StreamImportRefresh;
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

import app.epg.StreamRepository;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StreamInputCallback implements SdkCallback {
   /**
    * Only psStreamType is read from the config.
    */
   final PsConfigurations $psConfig;
   /**
    * Request whose repositories and error listener are used when the stream arrives.
    */
   final PSFetchDataRequest this$0;

   public StreamInputCallback(PsConfigurations psConfig, PSFetchDataRequest request) {
      this.$psConfig = psConfig;
      this.this$0 = request;
   }

   @Override
   public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
   }

   @Override
   public void onSdkToken(@NotNull String sdToken) {
   }

   @Override
   public void onSdkResponse(@Nullable Object data) {
   }

   @Override
   public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
   }

   @Override
   public void onSdkError(@NotNull Throwable error) {
      Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
      if (hErrorListener != null) {
         // A failure before any stream arrives is reported with its Throwable and code 1, and no
         // import starts.
         ErrorDispatcher.dispatch(error, 1, hErrorListener);
      }
   }

   @Override
   public void onSdkResponseWithDns(@Nullable Object data, @NotNull DnsInfoModel dnsInfoModel) {
   }

   @Override
   public void onSdkResponseInInputStream(@NotNull InputStream results) {
      // EPG and M3U fetches branch off in init before this callback is built. The stream types
      // that can reach the final else here include CATCHUP, _247 and null.
      if (this.$psConfig.psStreamType == PSStreamType.LIVE) {
         StreamRepository psAuthData = this.this$0.getPsAuthData();
         FetchDataDoneNotifier onCompletion = new FetchDataDoneNotifier(this.this$0);
         // The stream is passed to the coroutine as it is and may be read after this method has
         // returned.
         BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new StreamImportRefresh(psAuthData, results, onCompletion).run(continuation));
      } else if (this.$psConfig.psStreamType == PSStreamType.VOD) {
         SdkRepository psApiRepository = this.this$0.getPsApiRepository();
         VodSuccessNotifier onCompletion = new VodSuccessNotifier(this.this$0);
         // VOD runs in the SdkRepository scope, whose children cancelPendingOperations cancels.
         BuildersKt.launch(psApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> VodRefresherKt.refreshVods(psApiRepository, results, onCompletion, continuation));
      } else if (this.$psConfig.psStreamType == PSStreamType.SERIES) {
         StreamRepository psAuthData = this.this$0.getPsAuthData();
         FetchDataFinishNotifier onCompletion = new FetchDataFinishNotifier(this.this$0);
         // SERIES shares the StreamRepository scope with LIVE but uses refreshStreamData rather
         // than StreamImportRefresh.
         BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> RefreshStreamDataKt.refreshStreamData(psAuthData, results, onCompletion, continuation));
      } else {
         // Any other stream type, a null one included, is reported with code 6 and the credential
         // message, and the stream is not read.
         Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
         if (hErrorListener != null) {
            hErrorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
         }
      }
   }
}
