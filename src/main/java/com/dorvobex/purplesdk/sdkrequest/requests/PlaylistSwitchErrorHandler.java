/*
 * Error callback for a playlist switch that does not stop the switch: whatever PSError arrives, it
 * calls PSSwitchPlaylistRequest.proceedSwitchPlaylist with the stored request, listener and
 * connection info, just as PlaylistSwitchHandler does.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSwitchErrorHandler extends Lambda implements Function1 {
    public final ConnectionInfoModel $connectionInfo;
    public final PSSwitchPlaylistRequest this$0;
    public final PsConfigurations $listener;

    public PlaylistSwitchErrorHandler(PSSwitchPlaylistRequest pSSwitchPlaylistRequest, PsConfigurations psConfigurations, ConnectionInfoModel connectionInfoModel) {
        super(1);
        this.this$0 = pSSwitchPlaylistRequest;
        this.$listener = psConfigurations;
        this.$connectionInfo = connectionInfoModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The error is only null-checked and then ignored; a null PSError throws before the switch
        // goes on.
        Intrinsics.checkNotNullParameter((PSError) obj, "it");
        PSSwitchPlaylistRequest.proceedSwitchPlaylist(this.this$0, this.$listener, this.$connectionInfo);
        return Unit.INSTANCE;
    }
}
