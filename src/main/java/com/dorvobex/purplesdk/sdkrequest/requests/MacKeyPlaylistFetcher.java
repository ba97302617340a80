/*
 * Requests a playlist by MAC id and key for PSLoginRequest. It picks the endpoint, posts both
 * values as a multipart form through the request's SdkRepository, and lets the MAC-key playlist
 * callback process the reply with the captured login configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PsConfigurations;

import app.data.SdkRepository;

import okhttp3.MultipartBody;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MacKeyPlaylistFetcher extends Lambda implements Function2 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public MacKeyPlaylistFetcher(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to String, so a value of another type throws ClassCastException.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    private void invoke(String macId, String macKey) {
        // Null values throw before any network work; empty strings pass these checks.
        Intrinsics.checkNotNullParameter(macId, "macId");
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        // The repository is fetched from the request at call time.
        SdkRepository psApiRepository = this.this$0.getPsApiRepository();
        // Dev mode posts to a fixed dev endpoint. Otherwise the URL is whatever getMackey()
        // returns from the session config, used without trimming or encoding.
        String strInvoke = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.example/api/playlistByMacKey" : this.this$0.getPsData().config.getMackey();
        Intrinsics.checkNotNullParameter(macId, "macId");
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        // The body carries the mac_id and mac_key pairs. The reply goes to
        // FetchMacKeyPlaylistCallback together with the captured loginData.
        psApiRepository.sendPost(strInvoke, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("mac_id", macId).addFormDataPart("mac_key", macKey).build(), null, new FetchMacKeyPlaylistCallback(this.this$0, this.$loginData));
    }
}
