/*
 * Error branch of the code lookup during a playlist switch: whatever PSError arrives, the switch
 * carries on with the draft and the connection record as they are.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchPlaylistErrorCallback extends Lambda implements Function1 {
    public final ConnectionInfoModel $this_apply;
    public final PSSwitchPlaylistRequest this$0;
    public final PsConfigurations $playlistDraft;

    public SwitchPlaylistErrorCallback(PSSwitchPlaylistRequest request, PsConfigurations psConfigurations, ConnectionInfoModel connectionInfoModel) {
        super(1);
        this.$this_apply = connectionInfoModel;
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object value) {
        // The error must be non-null or this check throws before the switch continues; its
        // contents are not used.
        Intrinsics.checkNotNullParameter((PSError) value, "it");
        // Same continuation as the success path in DnsResolveCallback but without the DNS step, so
        // a failed lookup does not stop the switch.
        PSSwitchPlaylistRequest.proceedSwitchPlaylist(this.this$0, this.$playlistDraft, this.$this_apply);
        return Unit.INSTANCE;
    }
}
