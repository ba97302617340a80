/*
 * Turns the text reply of a details request into either a catch-up listing or a media-info model
 * and hands it on. PSFetchDataRequest.init builds it in its GET_DESCRIPTION branch, giving it the
 * request's PsConfigurations and the request itself. onSdkResponse reads the stream type and
 * streamId from that config, and reads StreamRepository and the listeners from the request.
 * Repository work is started as coroutines in the repository's scope and is not awaited.
 * onSdkError reports a transport failure with code 1, and every other callback does nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.ParseJsonPlaylistKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;

import app.data.DnsInfoModel;

import app.api.endpoints.ModelMapper;
import app.api.endpoints.StringUtils;

import epg.ReleaseYearUpdateJob;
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

import org.json.JSONObject;

public final class CatchupDetailCallback implements SdkCallback {
   /**
    * Config of the request that built this callback; its stream type and streamId decide how a
    * reply is parsed.
    */
   final PsConfigurations $psConfig;
   /**
    * Owning request. Its listeners are read when a reply arrives, not when the call was sent, so a
    * listener set in between is still used.
    */
   final PSFetchDataRequest this$0;

   public CatchupDetailCallback(PsConfigurations psConfig, PSFetchDataRequest request) {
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
      // Checked exceptions such as JSONException are rethrown unchanged
      try {
         // A reply handed on as a stream (the file ReceiptFileCollector passes) is read as text.
         data = com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream.textOf(data);
         // After conversion, anything other than a String, null included, leaves response null and
         // ends in the code-0 report at the bottom.
         String response;
         if (data instanceof String) {
            response = (String) data;
         } else {
            response = null;
         }
         if (response != null) {
            PsConfigurations psConfig = this.$psConfig;
            PSFetchDataRequest request = this.this$0;
            Unit result;
            handled: {
               // Catch-up replies are parsed as a playlist in a coroutine, and the results go to
               // CatchupListHandler rather than to the description listener.
               if (psConfig.psStreamType == PSStreamType.CATCHUP) {
                  StreamRepository psAuthData = request.getPsAuthData();
                  String streamId = psConfig.streamId;
                  // A null streamId is passed on as an empty string, so the parser always receives
                  // a non-null id.
                  String catchupStreamId = streamId == null ? "" : streamId;
                  CatchupListHandler onCallback = new CatchupListHandler(request);
                  BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ParseJsonPlaylistKt.parseJsonPlaylist(response, catchupStreamId, psAuthData, onCallback, continuation));
                  // The reply counts as handled once the parse is started, so nothing here waits
                  // for the parse or reports its outcome.
                  result = Unit.INSTANCE;
               } else {
                  // new JSONObject throws on text that is not a JSON object, and that exception
                  // leaves the method instead of reaching the error listener.
                  MediaInfoModel model = ModelMapper.buildMediaInfo(new JSONObject(response), psConfig.psStreamType, psConfig.streamId);
                  if (model != null) {
                     // The update job starts only when StringUtils.isNullOrBlankOrNullText rejects
                     // the year. The model is delivered to the listener either way.
                     if (!StringUtils.isNullOrBlankOrNullText(model.getRelease_year())) {
                        StreamRepository psAuthData = request.getPsAuthData();
                        PSStreamType psStreamType = psConfig.psStreamType;
                        String streamId = psConfig.streamId;
                        String releaseYear = model.getRelease_year();
                        // The year update runs in the repository scope and is not awaited, so the
                        // listener below may run before it finishes.
                        BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                              (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new ReleaseYearUpdateJob(psStreamType, psAuthData, streamId, releaseYear).run(continuation));
                     }
                     Function1<? super MediaInfoModel, Unit> descriptionListener = request.hDescriptionListener;
                     // Any set listener makes result non-null, which leaves the block through
                     // break handled and skips both error reports.
                     if (descriptionListener != null) {
                        descriptionListener.invoke(model);
                        result = Unit.INSTANCE;
                     } else {
                        result = null;
                     }
                     if (result != null) {
                        break handled;
                     }
                  }
                  // Reached when buildMediaInfo returned null or no description listener is set.
                  // Both cases are reported with code 6.
                  Function1<PSError, Unit> hErrorListener = request.getHErrorListener();
                  if (hErrorListener != null) {
                     ErrorDispatcher.dispatch(null, 6, hErrorListener);
                     result = Unit.INSTANCE;
                  } else {
                     result = null;
                  }
               }
            }
            // A non-null result means a listener was called or a catch-up parse was started.
            if (result != null) {
               return;
            }
         }
         // Reached for non-String replies, and also when the code-6 branch found no error
         // listener. In that second case the same lookup normally finds none again, so nothing is
         // reported.
         Function1<PSError, Unit> hErrorListener = this.this$0.getHErrorListener();
         if (hErrorListener != null) {
            ErrorDispatcher.dispatch(null, 0, hErrorListener);
            Unit unit = Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
   }

   @Override
   public void onSdkError(@NotNull Throwable error) {
      // The original Throwable is passed along with code 1, so callers can tell transport failures
      // from parse outcomes.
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

   /**
    * Lets the catch block rethrow any Throwable without declaring it. The RuntimeException return
    * type exists only so the call can be written after throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
