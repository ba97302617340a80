/*
 * Callback for a playlist switch step that takes a number, ignores its value and goes on through
 * proceedSwitchPlaylist with the captured request, listener and connection info.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import app.config.PsConfigurations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSwitchHandler extends Lambda implements Function1 {
    public final ConnectionInfoModel $connectionInfo;
    public final PSSwitchPlaylistRequest this$0;
    public final PsConfigurations $listener;

    public PlaylistSwitchHandler(PSSwitchPlaylistRequest pSSwitchPlaylistRequest, PsConfigurations psConfigurations, ConnectionInfoModel connectionInfoModel) {
        super(1);
        this.this$0 = pSSwitchPlaylistRequest;
        this.$listener = psConfigurations;
        this.$connectionInfo = connectionInfoModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        PSSwitchPlaylistRequest.proceedSwitchPlaylist(this.this$0, this.$listener, this.$connectionInfo);
        return Unit.INSTANCE;
    }
}
