/*
 * Handles the integer result of a DNS-model login for a PSLoginRequest. On success it applies the
 * captured DnsModel to the request. It then saves the playlist either locally or through cloud
 * sync, with the cloud data built from the request's connection fields plus the reseller code and
 * configurations. Any other result goes to the request's error listener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.DnsModel;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;

import app.config.PsConfigurations;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class DnsModelLoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final DnsModel dnsModel;
    public final String resellerCode;
    public final PsConfigurations configurations;

    public DnsModelLoginResultHandler(PSLoginRequest request, PsConfigurations psConfigurations, DnsModel dnsModel, String resellerCode) {
        super(1);
        this.request = request;
        this.dnsModel = dnsModel;
        this.resellerCode = resellerCode;
        this.configurations = psConfigurations;
    }

    public final void invoke(int res) {
        // -1 signals success, any other value is an error code
        if (res == -1) {
            this.request.applyModuleDnsFromModel(this.dnsModel);
            if (PurpleSDK.Companion.isCloudSyncOn()) {
                // String.valueOf turns a null username, password or domain into the text "null",
                // so these map values are never null.
                Map psPlaylistMap = MapsKt.hashMapOf(TuplesKt.to("type", AddPlaylistType.DNS_LOGIN.getType()), TuplesKt.to("username", String.valueOf(this.request.getPsData().connection.getUsername())), TuplesKt.to("password", String.valueOf(this.request.getPsData().connection.getPassword())), TuplesKt.to("dns", String.valueOf(this.request.getPsData().connection.getDomainUrl())), TuplesKt.to("reseller_code", this.resellerCode));
                // The comparison is case-sensitive: a null or empty name gets the fixed default,
                // so "Live" is kept while "" is replaced.
                if (this.request.getPsData().connection.getPlaylistName() == null || StringsKt.equals(this.request.getPsData().connection.getPlaylistName(), "", false)) {
                    psPlaylistMap.put("playlist_name", "Nimbus TV");
                } else {
                    psPlaylistMap.put("playlist_name", String.valueOf(this.request.getPsData().connection.getPlaylistName()));
                }

                // When no playlist id is configured, the key is left out rather than set to null.
                if (this.configurations.playlistId != null) {
                    psPlaylistMap.put("playlist_id", this.configurations.playlistId);
                }

                this.request.addCloudSyncUserPlaylist(psPlaylistMap, this.configurations);
            } else {
                this.request.updateLocalUserPlaylist(this.configurations);
            }
        } else {
            Function1 function1 = this.request.hErrorListener;
            if (function1 != null) {
                // The error code is passed with no throwable; if no listener is set, the failure
                // is dropped.
                ErrorDispatcher.dispatch(null, res, function1);
            }
        }

    }

    @Override
    public final Object invoke(Object res) {
        this.invoke(((Number)res).intValue());
        return Unit.INSTANCE;
    }
}
