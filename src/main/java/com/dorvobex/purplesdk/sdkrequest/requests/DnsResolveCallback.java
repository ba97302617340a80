/*
 * Runs after a code login during a playlist switch. It finds the saved DNS entry whose URL matches
 * the connection's domain URL, applies it to the record when one is found, and then continues the
 * switch. Whether or not a match is found, proceedSwitchPlaylist is called once, with the captured
 * draft and record.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import com.dorvobex.purplesdk.sdkmodels.DnsModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DnsResolveCallback extends Lambda implements Function1 {
    public final ConnectionInfoModel $this_apply;
    public final PSSwitchPlaylistRequest this$0;
    public final PsConfigurations $playlistDraft;

    public DnsResolveCallback(PSSwitchPlaylistRequest request, PsConfigurations psConfigurations, ConnectionInfoModel connectionInfoModel) {
        super(1);
        this.$this_apply = connectionInfoModel;
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        // The DNS list is read from PSPrefs when the callback runs, not when it is built.
        Iterable dnsArray = PSPrefs.INSTANCE.getConfigs().getDnsArray();
        Iterator it = dnsArray.iterator();
        DnsModel dnsModel;
        // Linear search that stops at the first entry whose mUrl equals the domain URL; areEqual
        // counts two nulls as equal, and when nothing matches dnsModel is left null.
        while (true) {
            if (!it.hasNext()) {
                dnsModel = null;
                break;
            }
            dnsModel = (DnsModel) it.next();
            if (Intrinsics.areEqual(dnsModel.getMUrl(), this.$this_apply.getDomainUrl())) {
                break;
            }
        }
        if (dnsModel != null) {
            // The DNS settings are applied before the switch continues, and the draft's
            // skipDnsCheckStreamTypes is passed along.
            this.this$0.applyModuleDnsFromModel(this.$this_apply, dnsModel, this.$playlistDraft.skipDnsCheckStreamTypes);
        }
        PSSwitchPlaylistRequest.proceedSwitchPlaylist(this.this$0, this.$playlistDraft, this.$this_apply);
        return Unit.INSTANCE;
    }
}
