/*
 * Handles the integer result of a login step for a PSLoginRequest. A value of -1 leads on to
 * saving the playlist, and any other value is treated as an error code. With cloud sync on, it
 * builds a map of the connection's username, password, playlist name and domain, tagged with the
 * playlist type, and passes it to addCloudSyncUserPlaylist. With cloud sync off, it calls
 * updateLocalUserPlaylist instead. The map's type tag follows the configuration's login type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class CloudSyncPlaylistCallback extends Lambda implements Function1 {
  /**
   * Supplies the login type and the optional playlist id, and is passed on to the save call.
   */
  public final PsConfigurations $config;

  public final PSLoginRequest this$0;

  public CloudSyncPlaylistCallback(PsConfigurations config, PSLoginRequest pSLoginRequest) {
    super(1);
    this.$config = config;
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke(Object value) {
    int intValue = ((Number) value).intValue();
    // Only -1 proceeds to saving. Any other number, for example 5, is handed to ErrorDispatcher as
    // code 5.
    if (intValue == -1) {
      if (PurpleSDK.Companion.isCloudSyncOn()) {
        PSLoginType loginType = this.$config.psLoginType;
        // Login types other than XSTREAM and ONESTREAM fall through with nothing saved and no
        // listener called.
        if (loginType == PSLoginType.XSTREAM) {
          // String.valueOf turns a null connection field into the text "null" rather than leaving
          // the key out.
          Map<String, String> userPlaylistMap = MapsKt.hashMapOf(TuplesKt.to("type", AddPlaylistType.XSTREAM.getType()),
              TuplesKt.to("username", String.valueOf(this.this$0.getPsData().connection.getUsername())),
              TuplesKt.to("playlist_name", String.valueOf(this.this$0.getPsData().connection.getPlaylistName())),
              TuplesKt.to("password", String.valueOf(this.this$0.getPsData().connection.getPassword())),
              TuplesKt.to("dns", String.valueOf(this.this$0.getPsData().connection.getDomainUrl()))
          );
          // playlist_id is added only when the configuration carries one, so a playlist without an
          // id is sent without the key.
          String playlistId = this.$config.playlistId;
          if (playlistId != null) {
            userPlaylistMap.put("playlist_id", playlistId);
          }
          this.this$0.addCloudSyncUserPlaylist(userPlaylistMap, this.$config);
        } else if (loginType == PSLoginType.ONESTREAM) {
          Map<String, String> userPlaylistMap2 = MapsKt.hashMapOf(TuplesKt.to("type", AddPlaylistType.ONE_STREAM.getType()),
              TuplesKt.to("username", String.valueOf(this.this$0.getPsData().connection.getUsername())),
              TuplesKt.to("playlist_name", String.valueOf(this.this$0.getPsData().connection.getPlaylistName())),
              TuplesKt.to("password", String.valueOf(this.this$0.getPsData().connection.getPassword())),
              TuplesKt.to("dns", String.valueOf(this.this$0.getPsData().connection.getDomainUrl()))
          );
          String playlistId = this.$config.playlistId;
          if (playlistId != null) {
            userPlaylistMap2.put("playlist_id", playlistId);
          }
          this.this$0.addCloudSyncUserPlaylist(userPlaylistMap2, this.$config);
        }
      } else {
        // The local path gets only the configuration; it builds no credentials map.
        this.this$0.updateLocalUserPlaylist(this.$config);
      }
    } else {
      // With no error listener registered, the failure is dropped without any report.
      Function1<? super PSError, Unit> function1 = this.this$0.hErrorListener;
      if (function1 != null) {
        ErrorDispatcher.dispatch(null, intValue, function1);
      }
    }
    return Unit.INSTANCE;
  }
}
