/*
 * Takes the stored connection record for a playlist switch and decides how the switch continues. A
 * null record, or a missing or unknown playlist type, is reported with code 5; a record deleted
 * from the server is processed by id and reported with code 14. Otherwise the record is copied
 * into the draft. Code-based logins then go through loginWithCode before proceedSwitchPlaylist,
 * other XSTREAM or ONESTREAM logins proceed directly, and M3U playlists call sendDelete on the
 * base URL.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PsConfigurations;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchPlaylistConnectionInfoHandler extends Lambda implements Function1 {
    public final PsConfigurations $playlistDraft;
    public final PSSwitchPlaylistRequest this$0;

    public SwitchPlaylistConnectionInfoHandler(PSSwitchPlaylistRequest request, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    public final void handleConnectionInfo(ConnectionInfoModel connectionInfoModel) {
        Objects.toString(connectionInfoModel);
        if (connectionInfoModel != null) {
            PSSwitchPlaylistRequest request = this.this$0;
            PsConfigurations psConfigurations = this.$playlistDraft;
            // Deletion is checked before anything is copied, so the draft stays untouched and no
            // switch is attempted.
            if (connectionInfoModel.isDeletedFromServer()) {
                request.getPsAuthData().processById(connectionInfoModel.getUid());
                Function1 errorListener = request.hErrorListener;
                if (errorListener != null) {
                    ErrorDispatcher.dispatch(null, 14, errorListener);
                    return;
                }
                return;
            }
            connectionInfoModel.getLoginCode();
            // The branching below reads the playlist type back from the draft, and the M3U path
            // uses the base URL copied here.
            psConfigurations.setBaseUrl(connectionInfoModel.getDomainUrl());
            psConfigurations.setUsername(connectionInfoModel.getUsername());
            psConfigurations.setPassword(connectionInfoModel.getPassword());
            psConfigurations.setLoginCode(connectionInfoModel.getLoginCode());
            psConfigurations.setPsLoginType(connectionInfoModel.getLoginType());
            psConfigurations.setPlaylistType(connectionInfoModel.getPlaylistType());
            psConfigurations.setPlaylistId(connectionInfoModel.getPlaylistId());
            psConfigurations.setPlaylistName(connectionInfoModel.getPlaylistName());
            psConfigurations.setConnectionType(connectionInfoModel.getType());
            psConfigurations.setEpgUrl(connectionInfoModel.getEpgUrl());
            psConfigurations.setReSellerCode(connectionInfoModel.getResellerCode());
            psConfigurations.setLoginCode(connectionInfoModel.getLoginCode());
            Objects.toString(psConfigurations.getPlaylistType());
            PSPlaylistType playlistType = psConfigurations.getPlaylistType();
            // XSTREAM maps to 1, ONESTREAM to 2, M3U to 3, any other value to 0 and null to -1; an
            // M3U record gives 3, skips the login branch and the error, and reaches sendDelete.
            int mappedType = playlistType == null ? -1 : switch (playlistType) { case XSTREAM -> 1; case ONESTREAM -> 2; case M3U -> 3; default -> 0; };
            if (mappedType == 1 || mappedType == 2) {
                PSLoginType loginType = connectionInfoModel.getLoginType();
                PSLoginType pSLoginType = PSLoginType.LOGIN_WITH_CODE;
                // The reseller code is tried before the login code: with LOGIN_WITH_CODE or
                // DNS_LOGIN and both codes non-empty, only the reseller code is sent to
                // loginWithCode.
                if ((loginType == pSLoginType || connectionInfoModel.getLoginType() == PSLoginType.DNS_LOGIN) && connectionInfoModel.getResellerCode() != null) {
                    CharSequence resellerCode = connectionInfoModel.getResellerCode();
                    if (resellerCode != null && resellerCode.length() > 0) {
                        connectionInfoModel.getResellerCode();
                        // Both outcomes of loginWithCode end in proceedSwitchPlaylist, and only
                        // DnsResolveCallback applies a DNS entry first; the return stops the
                        // direct proceed below from also running.
                        PurpleSDK.Companion.loginWithCode(String.valueOf(connectionInfoModel.getResellerCode())).onResponse(new DnsResolveCallback(request, psConfigurations, connectionInfoModel)).onError(new SwitchPlaylistErrorCallback(request, psConfigurations, connectionInfoModel)).execute();
                        return;
                    }
                }
                if ((connectionInfoModel.getLoginType() == pSLoginType || connectionInfoModel.getLoginType() == PSLoginType.DNS_LOGIN) && connectionInfoModel.getLoginCode() != null) {
                    CharSequence loginCode = connectionInfoModel.getLoginCode();
                    if (loginCode != null && loginCode.length() > 0) {
                        connectionInfoModel.getLoginCode();
                        PurpleSDK.Companion.loginWithCode(String.valueOf(connectionInfoModel.getLoginCode())).onResponse(new DnsResolveCallback(request, psConfigurations, connectionInfoModel)).onError(new SwitchPlaylistErrorCallback(request, psConfigurations, connectionInfoModel)).execute();
                        return;
                    }
                }
                // Reached by plain XSTREAM or ONESTREAM logins, and by code logins whose codes are
                // both null or empty.
                PSSwitchPlaylistRequest.proceedSwitchPlaylist(request, psConfigurations, connectionInfoModel);
                return;
            }
            // Catches 0 and -1, that is, an unrecognised or missing playlist type.
            if (mappedType != 3) {
                Function1 errorListener = request.hErrorListener;
                if (errorListener != null) {
                    ErrorDispatcher.dispatch(null, 5, errorListener);
                    return;
                }
                return;
            }
            String baseUrl = psConfigurations.getBaseUrl();
            // baseUrl was just set from the record's domain URL; when it is null, code 6 is
            // reported with an IllegalStateException and sendDelete is not called.
            if (baseUrl != null) {
                request.getPsApiRepository().sendDelete(new SwitchPlaylistInputCallback(request, psConfigurations, connectionInfoModel), baseUrl);
                return;
            }
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                errorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
                return;
            }
            return;
        }
        // A null record is reported with the same code 5 used for an unknown playlist type.
        Function1 errorListener = this.this$0.hErrorListener;
        if (errorListener != null) {
            ErrorDispatcher.dispatch(null, 5, errorListener);
        }
    }

    @Override
    public final Object invoke(Object connectionInfo) {
        // The cast lets null through, and handleConnectionInfo treats it as the error case.
        handleConnectionInfo((ConnectionInfoModel) connectionInfo);
        return Unit.INSTANCE;
    }
}
