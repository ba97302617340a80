/*
 * Handles the integer result of a login made with a chosen DNS entry. On success it searches the
 * config's DNS list for the first DnsModel whose URL equals the entry's dnsOnly value, and applies
 * that model to the request when one is found. It then saves the playlist by cloud sync or
 * locally, in the same way as the DNS-model handler. Failure codes go to the request's error
 * listener when one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.DnsModel;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;

import app.config.PsConfigurations;
import app.data.DnsInfoModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class DnsUrlLoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final String resellerCode;
    public final PsConfigurations configurations;
    public final DnsInfoModel dnsInfo;

    public DnsUrlLoginResultHandler(PSLoginRequest request, String str, PsConfigurations psConfigurations, DnsInfoModel dnsInfoModel) {
        super(1);
        this.request = request;
        this.resellerCode = str;
        this.configurations = psConfigurations;
        this.dnsInfo = dnsInfoModel;
    }

    public final void invoke(int res) {
        // -1 signals success, any other value is an error code
        if (res == -1) {
            // The scan runs in list order and stops at the first match, so any later entries with
            // the same URL are ignored.
            Iterable dnsArray = this.request.getPsData().getConfig().getDnsArray();
            DnsInfoModel selectedDns = this.dnsInfo;
            Iterator iterator = dnsArray.iterator();
            Object match;

            while(true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                Object element = iterator.next();
                DnsModel it = (DnsModel)element;
                // areEqual is null-safe, so a null URL matches only a null dnsOnly.
                if (Intrinsics.areEqual(it.getMUrl(), selectedDns.dnsOnly)) {
                    match = element;
                    break;
                }
            }

            DnsModel dnsInfoModel = (DnsModel)match;
            // With no match the module DNS is left unchanged, but the playlist is still saved
            // below. For example, a dnsOnly of "a" checked against entries with URLs "b" and "a"
            // picks the second entry.
            if (dnsInfoModel != null) {
                this.request.applyModuleDnsFromModel(dnsInfoModel);
            }

            if (PurpleSDK.Companion.isCloudSyncOn()) {
                // Null connection fields become the text "null" through String.valueOf.
                Map psPlaylistMap = MapsKt.hashMapOf(TuplesKt.to("type", AddPlaylistType.DNS_LOGIN.getType()), TuplesKt.to("username", String.valueOf(this.request.getPsData().connection.getUsername())), TuplesKt.to("password", String.valueOf(this.request.getPsData().connection.getPassword())), TuplesKt.to("dns", String.valueOf(this.request.getPsData().connection.getDomainUrl())), TuplesKt.to("reseller_code", this.resellerCode));
                // A null playlist name, or one that StringsKt.equals$default flags against the empty string, gets
                // the fixed default name.
                if (this.request.getPsData().connection.getPlaylistName() == null || StringsKt.equals(this.request.getPsData().connection.getPlaylistName(), "", false)) {
                    psPlaylistMap.put("playlist_name", "Nimbus TV");
                } else {
                    psPlaylistMap.put("playlist_name", String.valueOf(this.request.getPsData().connection.getPlaylistName()));
                }

                // playlist_id is present only when it is configured; it is never mapped to null.
                if (this.configurations.playlistId != null) {
                    psPlaylistMap.put("playlist_id", this.configurations.playlistId);
                }

                // The global cloud-sync flag, read at the time of the result, decides whether the
                // map is sent to cloud sync or the playlist is updated locally.
                this.request.addCloudSyncUserPlaylist(psPlaylistMap, this.configurations);
            } else {
                this.request.updateLocalUserPlaylist(this.configurations);
            }
        } else {
            Function1 function1 = this.request.hErrorListener;
            if (function1 != null) {
                // The raw result code is passed on without a throwable.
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
