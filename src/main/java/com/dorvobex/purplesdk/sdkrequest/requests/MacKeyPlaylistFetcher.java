package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PsConfigurations;

import data.SdkRepository;

import e10.d0_2;

import kotlin.jvm.functions.Function2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class MacKeyPlaylistFetcher extends n0_2 implements Function2 {
    public final PsConfigurations $loginData;
    public final PSLoginRequest this$0;

    public MacKeyPlaylistFetcher(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((String) obj, (String) obj2);
        return y2_2.a;
    }

    private void invoke(String macId, String macKey) {
        l0_2.p(macId, "macId");
        l0_2.p(macKey, "macKey");
        SdkRepository psApiRepository = this.this$0.getPsApiRepository();
        // In dev mode the request goes to a fixed dev endpoint. Otherwise the URL is read from
        // config.getMackey() on every call.
        String strInvoke = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.example/api/playlistByMacKey" : this.this$0.getPsData().config.getMackey();
        l0_2.p(macId, "macId");
        l0_2.p(macKey, "macKey");
        // The body carries the mac_id and mac_key pairs. The reply goes to
        // PSLoginRequest$fetchMacKeyPlaylist$1$1 together with the captured loginData.
        psApiRepository.sendPost(strInvoke, new d0_2.a_2(null, 1, null).g(d0_2.m).a("mac_id", macId).a("mac_key", macKey).f(), null, new PSLoginRequest$fetchMacKeyPlaylist$1$1(this.this$0, this.$loginData));
    }
}
