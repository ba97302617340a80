/*
 * Continues a playlist login once the lookup returns a number. The failure value ends the request
 * through the error listener. Any other value makes the API repository call sendDelete with the
 * url and a PlaylistSaveCallback that holds the request, session data and playlist name.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import app.config.PsConfigurations;

import app.data.SdkRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PlaylistLoginCallback extends Lambda implements Function1 {
    public final PSLoginRequest $request;
    public final String $url;
    public final PsConfigurations $sessionData;
    public final String $playlistName;

    public PlaylistLoginCallback(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations, String str, String str2) {
        super(1);
        this.$request = pSLoginRequest;
        this.$url = str;
        this.$sessionData = psConfigurations;
        this.$playlistName = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A result of -1 is reported as error 3
        if (((Number) obj).longValue() == -1L) {
            Function1 function1 = this.$request.hErrorListener;
            // With no error listener set, the failure is dropped.
            if (function1 != null) {
                ErrorDispatcher.dispatch(null, 3, function1);
            }
        } else {
            SdkRepository pSApiRepository = this.$request.getPsApiRepository();
            String url = this.$url;
            pSApiRepository.sendDelete(new PlaylistSaveCallback(this.$request, this.$sessionData, this.$playlistName, url), url);
        }
        return Unit.INSTANCE;
    }
}
