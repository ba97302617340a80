package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import vv.x1_2;
import vv.y2_2;

import ww.n0_2;

import xv.n1_2;

/**
 * Handles the integer result of a login step. Only -1 continues to saving the playlist, to cloud
 * sync when it is on, otherwise locally; any other value goes to the error listener as its code.
 */
public final class CloudSyncPlaylistCallback extends n0_2 implements Function1 {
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
    if (intValue == -1) {
      if (PurpleSDK.Companion.isCloudSyncOn()) {
        PSLoginType loginType = this.$config.psLoginType;
        // Login types other than XSTREAM and ONESTREAM return here with nothing saved and no
        // listener called.
        if (loginType == PSLoginType.XSTREAM) {
          // String.valueOf writes a null user field as the text "null" instead of dropping the
          // key.
          Map<String, String> userPlaylistMap = n1_2.j0(x1_2.a("type", AddPlaylistType.XSTREAM.getType()),
              x1_2.a("username", String.valueOf(this.this$0.getPsData().mUserInfo.getUsername())),
              x1_2.a("playlist_name", String.valueOf(this.this$0.getPsData().mUserInfo.getPlaylistName())),
              x1_2.a("password", String.valueOf(this.this$0.getPsData().mUserInfo.getPassword())),
              x1_2.a("dns", String.valueOf(this.this$0.getPsData().mUserInfo.getDomainUrl()))
          );
          String playlistId = this.$config.playlistId;
          // playlist_id is added only when the config carries one, so the map may hold four or
          // five keys.
          if (playlistId != null) {
            userPlaylistMap.put("playlist_id", playlistId);
          }
          this.this$0.addCloudSyncUserPlaylist(userPlaylistMap, this.$config);
        } else if (loginType == PSLoginType.ONESTREAM) {
          Map<String, String> userPlaylistMap2 = n1_2.j0(x1_2.a("type", AddPlaylistType.ONE_STREAM.getType()),
              x1_2.a("username", String.valueOf(this.this$0.getPsData().mUserInfo.getUsername())),
              x1_2.a("playlist_name", String.valueOf(this.this$0.getPsData().mUserInfo.getPlaylistName())),
              x1_2.a("password", String.valueOf(this.this$0.getPsData().mUserInfo.getPassword())),
              x1_2.a("dns", String.valueOf(this.this$0.getPsData().mUserInfo.getDomainUrl()))
          );
          String playlistId = this.$config.playlistId;
          if (playlistId != null) {
            userPlaylistMap2.put("playlist_id", playlistId);
          }
          this.this$0.addCloudSyncUserPlaylist(userPlaylistMap2, this.$config);
        }
      } else {
        this.this$0.updateLocalUserPlaylist(this.$config);
      }
    } else {
      Function1<PSError, y2_2> function1 = this.this$0.hErrorListener;
      if (function1 != null) {
        ErrorDispatcher.dispatch(null, intValue, function1);
      }
    }
    return y2_2.a;
  }
}
